/*
 * Loads resources by id through the generic JPA repository; get answers null when none has that
 * id.
 */
package com.sinfic.ipdms.modules.resources;

import com.sinfic.ipdms.modules.resources.domain.Resource;
import com.sinfic.ipdms.persistence.repository.RepositoryImpl;

import org.springframework.stereotype.Repository;

@Repository
public class ResourceRepositoryImpl extends RepositoryImpl<Resource, Integer> implements IResourceRepository {

    public ResourceRepositoryImpl() {
        super(Resource.class);
    }
}
