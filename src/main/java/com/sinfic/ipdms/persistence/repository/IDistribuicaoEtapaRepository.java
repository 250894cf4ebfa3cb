/*
 * Lookup of etapa distribuições by id, served by DistribuicaoEtapaRepositoryImpl.
 */
package com.sinfic.ipdms.persistence.repository;

import com.sinfic.ipdms.domain.entity.DistribuicaoEtapa;

/**
 * Repository of etapa distribuições.
 */
public interface IDistribuicaoEtapaRepository {

    DistribuicaoEtapa get(Integer id);
}
