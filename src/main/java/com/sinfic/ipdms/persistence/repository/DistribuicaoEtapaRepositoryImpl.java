/*
 * Loads etapa distribuições by Integer id through the generic JPA repository, which supplies the
 * declared get.
 */
package com.sinfic.ipdms.persistence.repository;

import com.sinfic.ipdms.domain.entity.DistribuicaoEtapa;

import org.springframework.stereotype.Repository;

@Repository
public class DistribuicaoEtapaRepositoryImpl extends RepositoryImpl<DistribuicaoEtapa, Integer> implements IDistribuicaoEtapaRepository {

    public DistribuicaoEtapaRepositoryImpl() {
        super(DistribuicaoEtapa.class);
    }
}
