package com.sinfic.ipdms.persistence.repository;

import com.sinfic.ipdms.domain.entity.OrganicaFuncao;

/**
 * Repository of organica-função pairs.
 */
public interface IOrganicaFuncaoRepository {

    /**
     * @return the função idFuncao of the organica idOrganica, or null.
     */
    OrganicaFuncao get(int idOrganica, int idFuncao);
}
