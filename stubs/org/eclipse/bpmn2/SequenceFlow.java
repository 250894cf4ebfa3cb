// Stand-in for the Eclipse BPMN2 model, which no registry here serves (see README).
package org.eclipse.bpmn2;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A BPMN sequence flow.
 */
public class SequenceFlow extends BaseElement {

    public SequenceFlow(final Element element) {
        super(element);
    }

    /**
     * Replaces the condition of the flow.
     */
    public void setConditionExpression(final FormalExpression expression) {
        // Writes the XML at once; a null expression throws here, where the library clears the
        // condition.
        final Element flow = getElement();
        final NodeList old = flow.getElementsByTagNameNS(NAMESPACE, "conditionExpression");
        if (old.getLength() > 0) {
            flow.removeChild(old.item(0));
        }
        final String prefix = flow.getPrefix() == null ? "" : flow.getPrefix() + ":";
        final Element condition = flow.getOwnerDocument().createElementNS(NAMESPACE, prefix + "conditionExpression");
        condition.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:type", prefix + "tFormalExpression");
        condition.setAttribute("language", expression.language);
        condition.setTextContent(expression.body);
        flow.appendChild(condition);
    }
}
