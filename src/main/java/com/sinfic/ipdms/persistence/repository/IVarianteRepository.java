package com.sinfic.ipdms.persistence.repository;

import com.sinfic.ipdms.domain.entity.Variante;

/**
 * Repository of variantes.
 */
public interface IVarianteRepository {

    /**
     * @return the version of content numero with the highest versaoConteudo, or null.
     */
    Variante getLatest(Integer numero);

    /**
     * Saves a variante on behalf of a user, who is recorded on it.
     */
    void saveLegacy(Variante variante, int utilizador);
}
