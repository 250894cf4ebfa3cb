// Stand-in for the Eclipse BPMN2 model, which no registry here serves (see README).
package org.eclipse.bpmn2;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A BPMN exclusive gateway.
 */
public class ExclusiveGateway extends BaseElement {

    public ExclusiveGateway(final Element element) {
        super(element);
    }

    /**
     * @return the sequence flows of the process whose source is this gateway.
     */
    public EList<SequenceFlow> getOutgoing() {
        final EList<SequenceFlow> outgoing = new BasicEList<SequenceFlow>();
        // Scans the parent's sequenceFlow elements on each call, unlike the library's live list.
        final NodeList flows = ((Element) getElement().getParentNode()).getElementsByTagNameNS(NAMESPACE,
                "sequenceFlow");
        for (int i = 0; i < flows.getLength(); i++) {
            final Element flow = (Element) flows.item(i);
            if (getId().equals(flow.getAttribute("sourceRef"))) {
                outgoing.add(new SequenceFlow(flow));
            }
        }
        return outgoing;
    }
}
