/*
 * Holds the Handler and CoreService handed to the component's Builder, and exposes the service
 * both as an input-method supplier and as its ExtendedVoiceServiceController interface.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.os.Handler;

import com.samsung.android.bixby.agent.coreservice.core.CoreService;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import java.util.function.Supplier;

/**
 * Represents a set of dependencies required by a service.
 */
public class ServiceDependencies {
    private final Handler handler;
    /**
     * The core service instance.
     */
    private final CoreService service;

    public ServiceDependencies(Handler handler, CoreService service) {
        this.handler = handler;
        this.service = service;
    }

    Handler getHandler() {
        return handler;
    }

    Supplier<InputMethodType> getSupplier() {
        // A bound method reference: getInputMethod runs on each get, so callers see the current
        // value, not a snapshot. If service is null, evaluating the reference throws
        // NullPointerException.
        return service::getInputMethod;
    }

    /**
     * Returns the same CoreService object under a narrower type; no wrapper is created.
     */
    ExtendedVoiceServiceController asProvider() {
        return service;
    }
}
