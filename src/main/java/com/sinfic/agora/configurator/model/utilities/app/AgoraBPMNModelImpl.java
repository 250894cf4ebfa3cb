/*
 * Parses a BPMN file into a DOM document, checks that its root is a BPMN definitions element, and
 * keeps the first process element as the model's process. On each call, the task, start event and
 * gateway getters wrap the matching descendants of that process, and getAgoraProcesso wraps its
 * extension. All these wrappers work on the one document that save writes back over the file it
 * came from.
 */
package com.sinfic.agora.configurator.model.utilities.app;

import agoraextensionmodel.ProcessoAgora;

import com.sinfic.agora.configurator.model.utilities.api.IAgoraBPMNModel;
import com.sinfic.agora.configurator.model.utilities.api.exceptions.AgoraModelException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.bpmn2.BaseElement;
import org.eclipse.bpmn2.ExclusiveGateway;
import org.eclipse.bpmn2.Process;
import org.eclipse.bpmn2.StartEvent;
import org.eclipse.bpmn2.Task;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A BPMN model read from its file into a DOM document, which every element of the model reads and
 * writes; its process is the first process of the file.
 */
public class AgoraBPMNModelImpl implements IAgoraBPMNModel {

    private final File file;

    private final Document document;

    private final Process process;

    public AgoraBPMNModelImpl(final String path, final boolean namespaceAware) throws AgoraModelException {
        file = new File(path);
        try {
            final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // When namespaceAware is false, parsed nodes carry no namespace URI, so the root check
            // below does not match the BPMN namespace.
            factory.setNamespaceAware(namespaceAware);
            document = factory.newDocumentBuilder().parse(file);
        } catch (final Exception e) {
            throw new AgoraModelException("Cannot read the BPMN model " + path + ": " + e.getMessage(), e);
        }
        final Element root = document.getDocumentElement();
        // Both the namespace and the local name "definitions" must match, so a definitions root in
        // another namespace is rejected too.
        if (!BaseElement.NAMESPACE.equals(root.getNamespaceURI()) || !"definitions".equals(root.getLocalName())) {
            throw new AgoraModelException("Not a BPMN 2.0 model: the root element is " + root.getTagName(), null);
        }
        // The search covers the whole document in document order. When there are several
        // processes, only the first is kept, and every getter works on that one alone.
        final NodeList processes = document.getElementsByTagNameNS(BaseElement.NAMESPACE, "process");
        if (processes.getLength() == 0) {
            throw new AgoraModelException("The BPMN model has no process", null);
        }
        process = new Process((Element) processes.item(0));
    }

    @Override
    public Process getBpmnprocess() {
        return process;
    }

    @Override
    public ProcessoAgora getAgoraProcesso() {
        // Only the extensionElements children of the process are searched, and the first
        // ProcessoAgora found is returned, or null if there is none.
        return AgoraModelUtil.getOnlyIfExists(process, "ProcessoAgora", ProcessoAgora::new);
    }

    @Override
    public List<Task> getTasks() {
        // Accepts "task" and any local name ending in "Task", such as userTask or serviceTask, but
        // not subProcess.
        return getElements(name -> "task".equals(name) || name.endsWith("Task"), Task::new);
    }

    @Override
    public List<StartEvent> getStartEvents() {
        return getElements("startEvent"::equals, StartEvent::new);
    }

    @Override
    public List<ExclusiveGateway> getExclusiveGateways() {
        return getElements("exclusiveGateway"::equals, ExclusiveGateway::new);
    }

    @Override
    public void save() throws AgoraModelException {
        try {
            // The default Transformer copies the DOM as it stands, so values changed through any
            // wrapper's setters on this document are saved with it.
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(file));
        } catch (final Exception e) {
            throw new AgoraModelException("Cannot save the BPMN model " + file + ": " + e.getMessage(), e);
        }
    }

    /**
     * @return the BPMN elements in the process whose local name is accepted, in document order.
     */
    private <T> List<T> getElements(final Predicate<String> localName, final Function<Element, T> type) {
        final List<T> elements = new ArrayList<T>();
        // The "*" wildcard matches descendants of the process at any depth in the BPMN namespace
        // only, so Agora extension elements are never returned.
        final NodeList all = process.getElement().getElementsByTagNameNS(BaseElement.NAMESPACE, "*");
        for (int i = 0; i < all.getLength(); i++) {
            if (localName.test(all.item(i).getLocalName())) {
                elements.add(type.apply((Element) all.item(i)));
            }
        }
        return elements;
    }
}
