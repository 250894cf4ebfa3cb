/*
 * Finds the numeração of a given tipo with a JPQL condition, and saves numerações, on the generic
 * JPA repository.
 */
package com.sinfic.ipdms.persistence.core.repository;

import com.sinfic.ipdms.domain.core.Numeracao;
import com.sinfic.ipdms.persistence.repository.RepositoryImpl;

import org.springframework.stereotype.Repository;

@Repository
public class NumeracaoRepositoryImpl extends RepositoryImpl<Numeracao, Long> implements INumeracaoRepository {

    public NumeracaoRepositoryImpl() {
        super(Numeracao.class);
    }

    @Override
    public Numeracao getNumeracaoByTipo(final String tipoNumeracao) {
        // Takes the first match, or null when none matches.
        return getFirst("e.tipoNumeracao = ?1", tipoNumeracao);
    }
}
