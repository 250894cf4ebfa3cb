/*
 * Finds the numeração selector of a given tipo and saves selectors, on the generic JPA repository.
 */
package com.sinfic.ipdms.persistence.core.repository;

import com.sinfic.ipdms.domain.core.NumeracaoSelector;
import com.sinfic.ipdms.persistence.repository.RepositoryImpl;

import org.springframework.stereotype.Repository;

@Repository
public class NumeracaoSelectorRepositoryImpl extends RepositoryImpl<NumeracaoSelector, Long> implements INumeracaoSelectorRepository {

    public NumeracaoSelectorRepositoryImpl() {
        super(NumeracaoSelector.class);
    }

    @Override
    public NumeracaoSelector getNumeracaoByTipo(final String tipoNumeracao) {
        // With several of one tipo, no order fixes which one comes back.
        return getFirst("e.tipoNumeracao = ?1", tipoNumeracao);
    }
}
