package com.sinfic.agora.configurator.model.utilities.api.exceptions;

/**
 * Raised when a BPMN model cannot be read or saved.
 */
public class AgoraModelException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The cause is null when the failure was detected by a check, not caught from another
     * exception.
     */
    public AgoraModelException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
