package com.sinfic.agora.configurator.model.utilities.api;

import agoraextensionmodel.ProcessoAgora;

import com.sinfic.agora.configurator.model.utilities.api.exceptions.AgoraModelException;

import java.util.List;

import org.eclipse.bpmn2.ExclusiveGateway;
import org.eclipse.bpmn2.Process;
import org.eclipse.bpmn2.StartEvent;
import org.eclipse.bpmn2.Task;

/**
 * A BPMN model loaded from a file, with its Agora extension data.
 */
public interface IAgoraBPMNModel {

    /**
     * The first process element in the file; any further processes are not exposed.
     */
    Process getBpmnprocess();

    /**
     * @return the ProcessoAgora extension of the process, or null if it has none.
     */
    ProcessoAgora getAgoraProcesso();

    /**
     * @return the tasks of every kind in the process.
     */
    List<Task> getTasks();

    /**
     * Includes start events at any depth below the process, such as those in nested sub-processes,
     * in document order.
     */
    List<StartEvent> getStartEvents();

    List<ExclusiveGateway> getExclusiveGateways();

    /**
     * Writes the model, with what was changed in it, back to the file that it was loaded from.
     */
    void save() throws AgoraModelException;
}
