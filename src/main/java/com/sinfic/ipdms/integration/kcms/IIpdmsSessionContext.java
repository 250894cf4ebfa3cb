package com.sinfic.ipdms.integration.kcms;

/**
 * The session of the user signed in.
 */
public interface IIpdmsSessionContext {

    /**
     * @return the id of the user currently logged in.
     */
    int getCurrentUserLogged();
}
