/*
 * Lookup of entidade roles by id, served by EntidadeRoleRepositoryImpl.
 */
package com.sinfic.ipdms.persistence.repository;

import com.sinfic.ipdms.domain.entity.EntidadeRole;

/**
 * Repository of entidade roles.
 */
public interface IEntidadeRoleRepository {

    EntidadeRole get(Integer id);
}
