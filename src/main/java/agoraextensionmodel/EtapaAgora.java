/*
 * Reads a task's EtapaAgora extension: its flags, distribution, form, reminder and limit ids,
 * ordering and view. It also reads its first estimationData child and its organicaFuncao children,
 * each wrapped anew on every call over the same DOM element.
 */
package agoraextensionmodel;

import org.eclipse.emf.common.util.EList;
import org.w3c.dom.Element;

/**
 * The extension of a BPMN task.
 */
public class EtapaAgora extends ConteudoAgora {

    public EtapaAgora(final Element element) {
        super(element);
    }

    /**
     * Returns null when the task has no estimationData child, so callers must check before reading
     * cost or time.
     */
    public ActivityEstimationData getEstimationData() {
        return getChild("estimationData", ActivityEstimationData::new);
    }

    public String getCorpo() {
        return getString("corpo");
    }

    /**
     * A flag is true only for the text "true", in any letter case, after trimming; an absent
     * attribute reads as the empty string and so as false.
     */
    public boolean isAguardar() {
        return getBoolean("aguardar");
    }

    public boolean isDarConhecimento() {
        return getBoolean("darConhecimento");
    }

    public boolean isDelegavel() {
        return getBoolean("delegavel");
    }

    /**
     * Unlike the int getters, an absent distribuicao gives null rather than 0, so "not set" stays
     * distinct from id 0.
     */
    public Integer getDistribuicao() {
        return getInteger("distribuicao");
    }

    public boolean isDistribuivel() {
        return getBoolean("distribuivel");
    }

    public Integer getDynamicForm() {
        return getInteger("dynamicForm");
    }

    public boolean isEncarregar() {
        return getBoolean("encarregar");
    }

    public boolean isEncerrar() {
        return getBoolean("encerrar");
    }

    public Integer getLembrete() {
        return getInteger("lembrete");
    }

    public Integer getLimite() {
        return getInteger("limite");
    }

    public String getOrdenacao() {
        return getString("ordenacao");
    }

    public String getVista() {
        return getString("vista");
    }

    public boolean isSuspender() {
        return getBoolean("suspender");
    }

    public boolean isToHash() {
        return getBoolean("toHash");
    }

    public boolean isSecureConnection() {
        return getBoolean("secureConnection");
    }

    /**
     * A new list is built on each call, so adding to or removing from it does not change the DOM.
     */
    public EList<OrganicaFuncao> getOrganicaFuncao() {
        return getList("organicaFuncao", OrganicaFuncao::new);
    }
}
