package com.sinfic.ipdms.persistence.repository;

import com.sinfic.ipdms.domain.entity.Processo;

/**
 * Repository of processos.
 */
public interface IProcessoRepository {

    /**
     * @return the version of content numero with the highest versaoConteudo, or null.
     */
    Processo getLatest(Integer numero);

    /**
     * Saves a processo; a new one gets the next free numeroConteudo and versaoConteudo 1.
     */
    void save(Processo processo);
}
