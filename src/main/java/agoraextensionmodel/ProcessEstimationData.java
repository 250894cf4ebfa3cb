/*
 * Wraps a process's estimation data. Time and calendar id are ints that default to 0, the timezone
 * id is a nullable string, and the outputs are read from its outputs child elements in document
 * order.
 */
package agoraextensionmodel;

import org.eclipse.emf.common.util.EList;
import org.w3c.dom.Element;

/**
 * The estimation data of a process.
 */
public class ProcessEstimationData extends AgoraElement {

    public ProcessEstimationData(final Element element) {
        super(element);
    }

    public int getEstimatedTime() {
        return getInt("estimatedTime");
    }

    public int getCalendarID() {
        return getInt("calendarID");
    }

    public String getTimezoneID() {
        return getString("timezoneID");
    }

    public EList<Output> getOutputs() {
        return getList("outputs", Output::new);
    }
}
