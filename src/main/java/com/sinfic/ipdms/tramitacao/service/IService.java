package com.sinfic.ipdms.tramitacao.service;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * The process engine service.
 */
public interface IService {

    /**
     * Deploys a process definition file on the engine as the resource resourceName.
     * 
     * @return the deployment id.
     */
    String deployProcessDefinitionFile(String resourceName, File file) throws IOException;

    /**
     * @return the bytes that the engine holds for a resource of a deployment.
     */
    InputStream getResource(String deploymentId, String resourceName);
}
