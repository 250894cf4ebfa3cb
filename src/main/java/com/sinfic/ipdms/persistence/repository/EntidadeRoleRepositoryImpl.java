/*
 * Loads entidade roles by Integer id through the generic JPA repository, which supplies the
 * declared get.
 */
package com.sinfic.ipdms.persistence.repository;

import com.sinfic.ipdms.domain.entity.EntidadeRole;

import org.springframework.stereotype.Repository;

@Repository
public class EntidadeRoleRepositoryImpl extends RepositoryImpl<EntidadeRole, Integer> implements IEntidadeRoleRepository {

    public EntidadeRoleRepositoryImpl() {
        super(EntidadeRole.class);
    }
}
