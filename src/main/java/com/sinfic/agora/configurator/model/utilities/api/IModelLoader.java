package com.sinfic.agora.configurator.model.utilities.api;

import com.sinfic.agora.configurator.model.utilities.api.exceptions.AgoraModelException;

/**
 * Loads BPMN models.
 */
public interface IModelLoader {

    /**
     * Loads the BPMN model in a file, reading its XML with namespaces if namespaceAware (the extension
     * data needs them).
     * 
     * @throws AgoraModelException
     *             if the file is not a readable BPMN model.
     */
    IAgoraBPMNModel getAgoraBPMNModel(String path, boolean namespaceAware) throws AgoraModelException;
}
