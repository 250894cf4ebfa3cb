/*
 * Reads a start event's Variante extension: support class, external id, link, visibility and
 * workflow flags, numbering and PDF signing instruction. All are plain attributes; an absent
 * string reads as null and an absent flag as false.
 */
package agoraextensionmodel;

import org.w3c.dom.Element;

/**
 * The extension of a BPMN start event.
 */
public class Variante extends ConteudoAgora {

    public Variante(final Element element) {
        super(element);
    }

    public String getClasseSuporte() {
        return getString("classeSuporte");
    }

    public String getIdExterno() {
        return getString("idExterno");
    }

    public String getLink() {
        return getString("link");
    }

    public boolean isVisivelExterior() {
        return getBoolean("visivelExterior");
    }

    public boolean isLancaWorkflow() {
        return getBoolean("lancaWorkflow");
    }

    public String getNumeracao() {
        return getString("numeracao");
    }

    public String getSignPdfInstrucao() {
        return getString("signPdfInstrucao");
    }
}
