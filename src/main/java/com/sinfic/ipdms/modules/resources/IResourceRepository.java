/*
 * Lookup of resources by Integer id, served by ResourceRepositoryImpl.
 */
package com.sinfic.ipdms.modules.resources;

import com.sinfic.ipdms.modules.resources.domain.Resource;

/**
 * Repository of resources.
 */
public interface IResourceRepository {

    Resource get(Integer id);
}
