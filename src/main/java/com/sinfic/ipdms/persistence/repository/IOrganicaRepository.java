/*
 * Lookup of organicas by id, served by OrganicaRepositoryImpl.
 */
package com.sinfic.ipdms.persistence.repository;

import com.sinfic.ipdms.domain.entity.Organica;

/**
 * Repository of organicas.
 */
public interface IOrganicaRepository {

    Organica get(Integer id);
}
