/*
 * Reads and writes one tarefa element. Its identifier is the only property with a setter; the
 * titles, label, link and page and window flags are read-only attributes.
 */
package agoraextensionmodel;

import org.w3c.dom.Element;

/**
 * A tarefa defined in the model.
 */
public class Tarefa extends AgoraElement {

    public Tarefa(final Element element) {
        super(element);
    }

    public Integer getIdentifier() {
        return getInteger("identifier");
    }

    /**
     * The identifier is written straight into the wrapped DOM element: setIdentifier(5) stores
     * "5", and null removes the attribute, so getIdentifier then returns null.
     */
    public void setIdentifier(final Integer identifier) {
        set("identifier", identifier);
    }

    public String getTitulo() {
        return getString("titulo");
    }

    public String getSubtitulo() {
        return getString("subtitulo");
    }

    public String getDescricao() {
        return getString("descricao");
    }

    public String getLabel() {
        return getString("label");
    }

    public String getLink() {
        return getString("link");
    }

    public boolean isAbrirNaPagina() {
        return getBoolean("abrirNaPagina");
    }

    public boolean isAutoSaveEtapa() {
        return getBoolean("autoSaveEtapa");
    }

    public boolean isNovaJanela() {
        return getBoolean("novaJanela");
    }
}
