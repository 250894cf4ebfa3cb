/*
 * Links an etapa to a tarefa, taken from its first tarefa child element or null when there is
 * none, with an order that defaults to 0 and a type string.
 */
package agoraextensionmodel;

import org.w3c.dom.Element;

/**
 * A tarefa offered by an etapa.
 */
public class TarefaAssociation extends AgoraElement {

    public TarefaAssociation(final Element element) {
        super(element);
    }

    public Tarefa getTarefa() {
        return getChild("tarefa", Tarefa::new);
    }

    public int getOrdem() {
        return getInt("ordem");
    }

    public String getType() {
        return getString("type");
    }
}
