package com.sinfic.agora.configurator.model.utilities.app;

import agoraextensionmodel.AgoraElement;
import agoraextensionmodel.EtapaAgora;
import agoraextensionmodel.Variante;

import java.util.List;
import java.util.function.Function;

import org.eclipse.bpmn2.BaseElement;
import org.eclipse.bpmn2.StartEvent;
import org.eclipse.bpmn2.Task;
import org.w3c.dom.Element;

/**
 * Reads the Agora extensions of BPMN elements.
 */
public final class AgoraModelUtil {

    private AgoraModelUtil() {
    }

    /**
     * @return the extension of the task, or null if it has none.
     */
    public static EtapaAgora getOnlyIfExistsEtapaAgora(final Task task) {
        // Null when the task has no EtapaAgora extension.
        return getOnlyIfExists(task, "EtapaAgora", EtapaAgora::new);
    }

    /**
     * @return the extension of the start event, or null if it has none.
     */
    public static Variante getOnlyIfExistsVariante(final StartEvent startEvent) {
        return getOnlyIfExists(startEvent, "Variante", Variante::new);
    }

    /**
     * @return the first extension of that name in the extensionElements of the element, or null.
     */
    static <T> T getOnlyIfExists(final BaseElement owner, final String name, final Function<Element, T> type) {
        // Several extensionElements blocks are searched in order, and the first match wins. Only
        // direct children of the owner are searched, so a nested element's extensions are never
        // returned here.
        for (final Element extensions : AgoraElement.getChildElements(owner.getElement(), BaseElement.NAMESPACE,
                "extensionElements")) {
            // The extension must sit directly under extensionElements and be in the Agora
            // namespace.
            final List<Element> found = AgoraElement.getChildElements(extensions, AgoraElement.NAMESPACE, name);
            if (!found.isEmpty()) {
                return type.apply(found.get(0));
            }
        }
        return null;
    }
}
