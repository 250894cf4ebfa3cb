// Stand-in for the Eclipse BPMN2 model, which no registry here serves (see README).
package org.eclipse.bpmn2;

/**
 * A BPMN formal expression, not yet placed in a model.
 */
public class FormalExpression {

    String language;

    String body;

    public void setLanguage(final String language) {
        this.language = language;
    }

    public void setBody(final String body) {
        this.body = body;
    }
}
