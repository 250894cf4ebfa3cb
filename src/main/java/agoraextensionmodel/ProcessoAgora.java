/*
 * Reads the ProcessoAgora extension of a BPMN process: notification and numbering flags, timezone,
 * organica, permission, entidade role, and support and system flags. Its estimation data is its
 * first estimationData child, or null if there is none.
 */
package agoraextensionmodel;

import org.w3c.dom.Element;

/**
 * The extension of a BPMN process.
 */
public class ProcessoAgora extends ConteudoAgora {

    public ProcessoAgora(final Element element) {
        super(element);
    }

    public ProcessEstimationData getEstimationData() {
        return getChild("estimationData", ProcessEstimationData::new);
    }

    public boolean isMailNotification() {
        return getBoolean("mailNotification");
    }

    public String getTimezoneId() {
        return getString("timezoneId");
    }

    /**
     * Returns null when organicaId is absent, while getEntidadeRoleId yields 0 for an absent
     * entidadeRoleId.
     */
    public Integer getOrganicaId() {
        return getInteger("organicaId");
    }

    public boolean isNumeroUnicoEntrada() {
        return getBoolean("numeroUnicoEntrada");
    }

    public boolean isNumeroUnicoSaida() {
        return getBoolean("numeroUnicoSaida");
    }

    /**
     * Returned as raw attribute text, or null when absent; nothing here maps it to a fixed set of
     * values.
     */
    public String getPermission() {
        return getString("permission");
    }

    public int getEntidadeRoleId() {
        return getInt("entidadeRoleId");
    }

    public boolean isSuporte() {
        return getBoolean("suporte");
    }

    public boolean isSistema() {
        return getBoolean("sistema");
    }
}
