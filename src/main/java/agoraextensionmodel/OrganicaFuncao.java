/*
 * Reads the organica and função ids of one privilege reference; either id reads as 0 when its
 * attribute is absent or not numeric.
 */
package agoraextensionmodel;

import org.w3c.dom.Element;

/**
 * A reference to an organica-função pair.
 */
public class OrganicaFuncao extends AgoraElement {

    public OrganicaFuncao(final Element element) {
        super(element);
    }

    public int getIdOrganica() {
        return getInt("idOrganica");
    }

    public int getIdFuncao() {
        return getInt("idFuncao");
    }
}
