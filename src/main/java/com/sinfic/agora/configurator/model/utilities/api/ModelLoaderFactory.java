/*
 * Hands out a loader whose getAgoraBPMNModel constructs an AgoraBPMNModelImpl, so each call parses
 * the file anew.
 */
package com.sinfic.agora.configurator.model.utilities.api;

import com.sinfic.agora.configurator.model.utilities.app.AgoraBPMNModelImpl;

/**
 * Gives the model loader.
 */
public final class ModelLoaderFactory {

    private ModelLoaderFactory() {
    }

    public static IModelLoader getModelLoader() {
        return AgoraBPMNModelImpl::new;
    }
}
