package com.sinfic.ipdms.persistence.repository;

import com.sinfic.ipdms.domain.entity.Etapa;

/**
 * Repository of etapas.
 */
public interface IEtapaRepository {

    /**
     * @return the etapa with that numero and versao, or null.
     */
    Etapa get(int numero, Integer versao);

    /**
     * Saves an etapa; a new one gets the next free numeroConteudo and versaoConteudo 1.
     */
    void save(Etapa etapa);
}
