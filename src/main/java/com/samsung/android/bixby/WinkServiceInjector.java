/*
 * Assigns keyInteractor directly instead of through Dagger; this must happen before the service
 * handles a start command.
 */
package com.samsung.android.bixby;

import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;

public final class WinkServiceInjector {
    public static void injectKeyInteractor(WinkService service, OnDeviceCesConnection kI) {
        service.keyInteractor = kI;
    }
}
