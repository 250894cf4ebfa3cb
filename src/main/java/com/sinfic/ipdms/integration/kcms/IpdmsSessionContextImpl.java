package com.sinfic.ipdms.integration.kcms;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Stand-in for sign-in: the signed-in user's id is taken from the setting agora.user.
 */
@Component
public class IpdmsSessionContextImpl implements IIpdmsSessionContext {

    /**
     * Without the setting agora.user, every caller acts as user 1.
     */
    @Value("${agora.user:1}")
    private int currentUserLogged;

    @Override
    public int getCurrentUserLogged() {
        return currentUserLogged;
    }
}
