/*
 * Finds an organica-função pair by both of its ids with a JPQL condition on the generic JPA
 * repository.
 */
package com.sinfic.ipdms.persistence.repository;

import com.sinfic.ipdms.domain.entity.OrganicaFuncao;

import org.springframework.stereotype.Repository;

@Repository
public class OrganicaFuncaoRepositoryImpl extends RepositoryImpl<OrganicaFuncao, Integer> implements IOrganicaFuncaoRepository {

    public OrganicaFuncaoRepositoryImpl() {
        super(OrganicaFuncao.class);
    }

    @Override
    public OrganicaFuncao get(final int idOrganica, final int idFuncao) {
        // The two ints are boxed into the positional parameters ?1 and ?2.
        return getFirst("e.idOrganica = ?1 and e.idFuncao = ?2", idOrganica, idFuncao);
    }
}
