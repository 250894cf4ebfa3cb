package agoraextensionmodel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.apache.commons.lang.math.NumberUtils;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An element of the Agora extension model, read from and written to the DOM element of the BPMN
 * file that it stands for. A single value is an attribute named like the property; a contained
 * object or list item is a child element named like the property. An absent boolean is false, an
 * absent int 0, an absent Integer or String null.
 */
public abstract class AgoraElement {

    public static final String NAMESPACE = "http://www.vendor.example/agoraextensionmodel";

    private final Element element;

    protected AgoraElement(final Element element) {
        this.element = element;
    }

    /**
     * Only direct children match, and both namespace URI and local name must be equal. Nodes
     * parsed without namespace awareness have null for both, so they never match.
     */
    public static List<Element> getChildElements(final Element parent, final String namespace, final String name) {
        final List<Element> children = new ArrayList<Element>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && namespace.equals(node.getNamespaceURI())
                    && name.equals(node.getLocalName())) {
                children.add((Element) node);
            }
        }
        return children;
    }

    protected String getString(final String name) {
        // Null only when the attribute is absent. An empty attribute gives "".
        return element.hasAttribute(name) ? element.getAttribute(name) : null;
    }

    protected Integer getInteger(final String name) {
        // Whitespace around the number is ignored. A present but non-numeric value throws
        // NumberFormatException, unlike getInt.
        return element.hasAttribute(name) ? Integer.valueOf(element.getAttribute(name).trim()) : null;
    }

    protected int getInt(final String name) {
        // DOM gives "" for an absent attribute, and toInt turns "" or any non-numeric text into 0.
        return NumberUtils.toInt(element.getAttribute(name).trim());
    }

    protected boolean getBoolean(final String name) {
        // Only "true", in any letter case, reads as true. Absence or any other text reads as
        // false.
        return Boolean.parseBoolean(element.getAttribute(name).trim());
    }

    /**
     * Null removes the attribute, so the getters then read it as absent.
     */
    protected void set(final String name, final Object value) {
        if (value == null) {
            element.removeAttribute(name);
        } else {
            element.setAttribute(name, value.toString());
        }
    }

    /**
     * Builds a new list on each call. Adding to or removing from it leaves the document unchanged.
     */
    protected <T> EList<T> getList(final String name, final Function<Element, T> type) {
        final EList<T> list = new BasicEList<T>();
        for (final Element child : getChildElements(element, NAMESPACE, name)) {
            list.add(type.apply(child));
        }
        return list;
    }

    /**
     * Only the first child of that name is used; later ones are ignored.
     */
    protected <T> T getChild(final String name, final Function<Element, T> type) {
        final EList<T> list = getList(name, type);
        return list.isEmpty() ? null : list.get(0);
    }
}
