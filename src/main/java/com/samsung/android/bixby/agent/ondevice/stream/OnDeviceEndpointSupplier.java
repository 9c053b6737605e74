/*
 * Chooses which offline command listener to hand out, checking the on-device feature state again
 * on every get(). Both executors are held as Dagger Lazy values, so neither is constructed until
 * it is first selected. A later call can switch to the other executor if availability changes.
 */
package com.samsung.android.bixby.agent.ondevice.stream;

import com.samsung.android.bixby.agent.OnDeviceBixbyFeatureChecker;
import com.samsung.android.bixby.agent.ondevice2.OfflineCommandListener;
import com.samsung.android.bixby.agent.ondevice2.OfflineOnDeviceRequestExecutor;
import com.samsung.android.bixby.agent.ondevice2.OnDeviceAsrRequestExecutor;

import dagger.Lazy;

import java.util.function.Supplier;

public class OnDeviceEndpointSupplier implements Supplier<OfflineCommandListener> {

    private final Lazy<OfflineOnDeviceRequestExecutor> cloudEndpoint;
    private final Lazy<OnDeviceAsrRequestExecutor> localEndpoint;

    public OnDeviceEndpointSupplier(
            Lazy<OfflineOnDeviceRequestExecutor> cloudEndpoint,
            Lazy<OnDeviceAsrRequestExecutor> localEndpoint
    ) {
        // Neither Lazy is resolved in the constructor.
        this.cloudEndpoint = cloudEndpoint;
        this.localEndpoint = localEndpoint;
    }

    @Override
    public OfflineCommandListener get() {
        // cloudEndpoint is used when offline commands are available, otherwise localEndpoint.
        return OnDeviceBixbyFeatureChecker.getInstance().isOfflineCommandAvailable()
                ? cloudEndpoint.get()
                : localEndpoint.get();
    }
}
