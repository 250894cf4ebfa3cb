package agoraextensionmodel;

import org.w3c.dom.Element;

/**
 * The quantity of a resource that an etapa requires.
 */
public class ResourceAssociation extends AgoraElement {

    public ResourceAssociation(final Element element) {
        super(element);
    }

    public int getResourceId() {
        // An absent or non-numeric resourceId or quantity reads as 0.
        return getInt("resourceId");
    }

    public int getQuantity() {
        return getInt("quantity");
    }
}
