package com.sinfic.ipdms.persistence.core.repository;

import com.sinfic.ipdms.domain.core.NumeracaoSelector;

/**
 * Repository of numeração selectors.
 */
public interface INumeracaoSelectorRepository {

    /**
     * @return the numeracaoselector of that tipo, or null.
     */
    NumeracaoSelector getNumeracaoByTipo(String tipoNumeracao);

    /**
     * Persists through the EntityManager in the caller's transaction.
     */
    void save(NumeracaoSelector selector);
}
