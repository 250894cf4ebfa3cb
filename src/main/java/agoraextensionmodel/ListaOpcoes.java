package agoraextensionmodel;

import org.w3c.dom.Element;

/**
 * A reference to an option list.
 */
public class ListaOpcoes extends AgoraElement {

    public ListaOpcoes(final Element element) {
        super(element);
    }

    public int getIdentifier() {
        // An absent or non-numeric identifier reads as 0.
        return getInt("identifier");
    }
}
