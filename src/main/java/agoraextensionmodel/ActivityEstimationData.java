/*
 * Wraps an estimation-data element of an etapa. Cost, time and timezone come from its attributes,
 * and resource associations come from its child elements, all read through the AgoraElement
 * accessors.
 */
package agoraextensionmodel;

import org.apache.commons.lang.math.NumberUtils;
import org.eclipse.emf.common.util.EList;
import org.w3c.dom.Element;

/**
 * The estimation data of an etapa.
 */
public class ActivityEstimationData extends AgoraElement {

    public ActivityEstimationData(final Element element) {
        super(element);
    }

    public double getEstimatedCost() {
        return NumberUtils.toDouble(getString("estimatedCost"));
    }

    public int getEstimatedTime() {
        return getInt("estimatedTime");
    }

    public String getTimezoneId() {
        return getString("timezoneId");
    }

    public EList<ResourceAssociation> getResourcesAssociations() {
        return getList("resourcesAssociations", ResourceAssociation::new);
    }
}
