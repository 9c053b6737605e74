/*
 * Builds a ServerSTTManager from the screen context, config and callback, then sets the inherited
 * serverClient's headers from a map read once from the supplier.
 */
package com.samsung.android.bixby.framework.manager;

import speech.session.ServiceConfig;

import java.util.Map;
import java.util.function.Supplier;

public class SuppliedMapSettingsRequest extends ServerSTTManager {
    public SuppliedMapSettingsRequest(String screenContext,
            ServiceConfig config,
            Supplier<Map<String, String>> suppliedMap,
            ServerSttCallback aCallback) {
        super(screenContext, config, aCallback);
        serverClient.setHeaders(suppliedMap.get());
    }
}
