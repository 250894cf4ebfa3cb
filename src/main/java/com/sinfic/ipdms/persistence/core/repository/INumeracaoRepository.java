package com.sinfic.ipdms.persistence.core.repository;

import com.sinfic.ipdms.domain.core.Numeracao;

/**
 * Repository of numerações.
 */
public interface INumeracaoRepository {

    /**
     * @return the numeracao of that tipo, or null.
     */
    Numeracao getNumeracaoByTipo(String tipoNumeracao);

    /**
     * Persists through the EntityManager in the caller's transaction.
     */
    void save(Numeracao numeracao);
}
