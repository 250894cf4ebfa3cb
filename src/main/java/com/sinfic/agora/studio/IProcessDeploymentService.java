package com.sinfic.agora.studio;

import com.sinfic.ipdms.services.ServiceException;

/**
 * Deploys BPMN process definitions, persisting their Agora extension data.
 */
public interface IProcessDeploymentService {

    /**
     * Persists the extension data of a process definition and deploys it on the process engine.
     * 
     * @return byte[] array with the deployed bpmn.
     */
    byte[] saveProcessData(byte[] xmlBytes) throws ServiceException;
}
