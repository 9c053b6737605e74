/*
 * Builds a ServerTTSPlayer, then sets the inherited ttsClient's headers from a map that is read
 * from the supplier once, at construction.
 */
package com.samsung.android.bixby.framework.manager;

import speech.session.ServiceConfig;

import java.util.Map;
import java.util.function.Supplier;

public class SuppliedMapRequestBase extends ServerTTSPlayer {
    public SuppliedMapRequestBase(ServiceConfig config,
            Supplier<Map<String, String>> suppliedMap) {
        super(config);
        ttsClient.setHeaders(suppliedMap.get());
    }
}
