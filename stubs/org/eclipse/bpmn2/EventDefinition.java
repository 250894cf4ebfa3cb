// Stand-in for the Eclipse BPMN2 model, which no registry here serves (see README).
package org.eclipse.bpmn2;

import org.w3c.dom.Element;

/**
 * A BPMN event definition.
 */
public class EventDefinition extends BaseElement {

    public EventDefinition(final Element element) {
        super(element);
    }
}
