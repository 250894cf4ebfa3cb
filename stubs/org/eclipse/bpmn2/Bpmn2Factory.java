// Stand-in for the Eclipse BPMN2 model, which no registry here serves (see README).
package org.eclipse.bpmn2;

/**
 * Creates BPMN elements.
 */
public class Bpmn2Factory {

    public static final Bpmn2Factory eINSTANCE = new Bpmn2Factory();

    public FormalExpression createFormalExpression() {
        return new FormalExpression();
    }
}
