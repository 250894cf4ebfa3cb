/*
 * Reads an output's designation and quantity; the quantity reads as 0 when its attribute is absent
 * or not numeric.
 */
package agoraextensionmodel;

import org.w3c.dom.Element;

/**
 * An output of a process.
 */
public class Output extends AgoraElement {

    public Output(final Element element) {
        super(element);
    }

    public String getDesignation() {
        return getString("designation");
    }

    public int getQuantity() {
        return getInt("quantity");
    }
}
