/*
 * Deploys process definition files on the Activiti engine and reads deployed resources back, both
 * through the injected RepositoryService.
 */
package com.sinfic.ipdms.tramitacao.service;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.activiti.engine.RepositoryService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * IService on the Activiti engine that the Spring context starts.
 */
@Service
public class ServiceImpl implements IService {

    /**
     * Spring injected Activiti repository service.
     */
    @Autowired
    private RepositoryService repositoryService;

    @Override
    public String deployProcessDefinitionFile(final String resourceName, final File file) throws IOException {
        // The file stream is closed when the try ends, after deploy has read it.
        try (InputStream in = new FileInputStream(file)) {
            // The deployment is named after the resource; the returned id is what getResource
            // expects.
            return repositoryService.createDeployment().name(resourceName).addInputStream(resourceName, in)
                    .deploy().getId();
        }
    }

    @Override
    public InputStream getResource(final String deploymentId, final String resourceName) {
        // The caller must close the returned stream.
        return repositoryService.getResourceAsStream(deploymentId, resourceName);
    }
}
