/*
 * Loads organicas by Integer id through the generic JPA repository, which supplies the declared
 * get.
 */
package com.sinfic.ipdms.persistence.repository;

import com.sinfic.ipdms.domain.entity.Organica;

import org.springframework.stereotype.Repository;

@Repository
public class OrganicaRepositoryImpl extends RepositoryImpl<Organica, Integer> implements IOrganicaRepository {

    public OrganicaRepositoryImpl() {
        super(Organica.class);
    }
}
