package com.sinfic.ipdms.services;

/**
 * Raised by a service when a request cannot be carried out.
 */
public class ServiceException extends Exception {

    /**
     * Fixed, so serialized instances stay readable while the fields do not change.
     */
    private static final long serialVersionUID = 1L;

    public ServiceException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
