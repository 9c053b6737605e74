/*
 * Maps a server environment name to the base URL of the device hint endpoint, built once in a
 * static block. getBaseUrl delegates to the Companion lookup, and each "_CAPI" key maps to the
 * same URL as its plain counterpart.
 */
package com.samsung.android.bixby.agent.devicehint.net;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ServerUrls {
    public static final ServerUrls.Companion Companion = new ServerUrls.Companion();
    private static final HashMap baseUrls;

    /**
     * Returns the shared map itself, so any change a caller makes to it alters every later lookup.
     */
    public static final HashMap getBaseUrls() {
        return baseUrls;
    }

    public static final String getBaseUrl(String serverType) {
        return Companion.getBaseUrlForServer(serverType);
    }

    public ServerUrls() {
    }

    static {
        baseUrls = MapsKt.hashMapOf(TuplesKt.to("PRD", "https://client.smartthings.com/bixby/hints/devices/"), TuplesKt.to("ACC", "https://client.review.example/bixby/hints/devices/"), TuplesKt.to("STG", "https://clients.sandbox.example/bixby/hints/devices/"), TuplesKt.to("PRD_CAPI", "https://client.smartthings.com/bixby/hints/devices/"), TuplesKt.to("ACC_CAPI", "https://client.review.example/bixby/hints/devices/"), TuplesKt.to("STG_CAPI", "https://clients.sandbox.example/bixby/hints/devices/"));
    }

    public static final class Companion {
        // Unknown server types fall back to the production URL.
        public final String getBaseUrlForServer(String serverType) {
            // A null serverType also falls back, since the map holds no null key.
            return !ServerUrls.getBaseUrls().containsKey(serverType) ? (String)ServerUrls.getBaseUrls().get("PRD") : (String)ServerUrls.getBaseUrls().get(serverType);
        }

        private Companion() {
        }
    }
}
