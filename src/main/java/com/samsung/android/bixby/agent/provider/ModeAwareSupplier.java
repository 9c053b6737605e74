/*
 * Picks the request client on each get() call from the current on-device feature state, so a
 * changed setting takes effect on the next call. Without on-device support it returns the cloud
 * client; with support but no offline commands, the on-device ASR executor; with both, the offline
 * executor.
 */
package com.samsung.android.bixby.agent.provider;

import com.samsung.android.bixby.agent.OnDeviceBixbyFeatureChecker;
import com.samsung.android.bixby.agent.ondevice2.OfflineOnDeviceRequestExecutor;
import com.samsung.android.bixby.agent.ondevice2.OnDeviceAsrRequestExecutor;
import com.samsung.android.bixby.agent.request.CloudClient;

import java.util.function.Supplier;

public class ModeAwareSupplier implements Supplier<CloudClient> {
    /**
     * Lazy providers, so each client is built only the first time its branch is chosen.
     */
    private final dagger.Lazy<CloudClient> defaultSupplier;
    private final dagger.Lazy<OnDeviceAsrRequestExecutor> primarySupplier;
    private final dagger.Lazy<OfflineOnDeviceRequestExecutor> secondarySupplier;

    public ModeAwareSupplier(dagger.Lazy<CloudClient> defaultSupplier,
                             dagger.Lazy<OnDeviceAsrRequestExecutor> primarySupplier,
                             dagger.Lazy<OfflineOnDeviceRequestExecutor> secondarySupplier) {
        this.defaultSupplier = defaultSupplier;
        this.primarySupplier = primarySupplier;
        this.secondarySupplier = secondarySupplier;
    }

    @Override
    public CloudClient get() {
        if (!OnDeviceBixbyFeatureChecker.getInstance().isAvailable()) {
            return defaultSupplier.get();
        }
        if (!OnDeviceBixbyFeatureChecker.getInstance().isOfflineCommandAvailable()) {
            return primarySupplier.get();
        }
        return secondarySupplier.get();
    }

}
