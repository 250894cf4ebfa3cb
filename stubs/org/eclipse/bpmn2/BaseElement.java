// Stand-in for the Eclipse BPMN2 model, which no registry here serves (see README).
package org.eclipse.bpmn2;

import org.w3c.dom.Element;

/**
 * A BPMN element.
 */
public class BaseElement {

    public static final String NAMESPACE = "http://www.omg.org/spec/BPMN/20100524/MODEL";

    private final Element element;

    public BaseElement(final Element element) {
        this.element = element;
    }

    /**
     * @return the DOM element that this element reads and writes.
     */
    public Element getElement() {
        return element;
    }

    public String getId() {
        // A missing id gives an empty string here, not null as in Eclipse BPMN2.
        return element.getAttribute("id");
    }

    public String getName() {
        return element.hasAttribute("name") ? element.getAttribute("name") : null;
    }
}
