// Stand-in for the Eclipse BPMN2 model, which no registry here serves (see README).
package org.eclipse.bpmn2;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A BPMN start event.
 */
public class StartEvent extends BaseElement {

    public StartEvent(final Element element) {
        super(element);
    }

    /**
     * @return the event definitions of the event, message event definitions as such.
     */
    public EList<EventDefinition> getEventDefinitions() {
        // A new list on each call, so changing it leaves the event unchanged.
        final EList<EventDefinition> definitions = new BasicEList<EventDefinition>();
        for (Node node = getElement().getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && NAMESPACE.equals(node.getNamespaceURI())
                    && node.getLocalName().endsWith("EventDefinition")) {
                definitions.add("messageEventDefinition".equals(node.getLocalName())
                        ? new MessageEventDefinition((Element) node) : new EventDefinition((Element) node));
            }
        }
        return definitions;
    }
}
