// Stand-in for the Eclipse BPMN2 model, which no registry here serves (see README).
package org.eclipse.bpmn2;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A BPMN message event definition.
 */
public class MessageEventDefinition extends EventDefinition {

    public MessageEventDefinition(final Element element) {
        super(element);
    }

    /**
     * @return the message of the model that the definition refers to, or null.
     */
    public Message getMessageRef() {
        // Looks the id up across the whole document and gives a new wrapper each call.
        final NodeList messages = getElement().getOwnerDocument().getElementsByTagNameNS(NAMESPACE, "message");
        for (int i = 0; i < messages.getLength(); i++) {
            final Element message = (Element) messages.item(i);
            if (message.getAttribute("id").equals(getElement().getAttribute("messageRef"))) {
                return new Message(message);
            }
        }
        return null;
    }
}
