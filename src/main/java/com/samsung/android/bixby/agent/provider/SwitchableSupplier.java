/*
 * Chooses between two request senders by whether offline commands are available, checked on each
 * call. get and getCurrent apply the same rule; getFirst and getAlternate return the primary
 * sender without checking.
 */
package com.samsung.android.bixby.agent.provider;

import com.samsung.android.bixby.agent.OnDeviceBixbyFeatureChecker;
import com.samsung.android.bixby.agent.request.CloudRequestSender;

import java.util.function.Supplier;

public class SwitchableSupplier implements Supplier<CloudRequestSender> {
    private final dagger.Lazy<CloudRequestSender> primarySupplier;
    private final dagger.Lazy<CloudRequestSender> secondarySupplier;

    public SwitchableSupplier(dagger.Lazy<CloudRequestSender> primarySupplier,
                              dagger.Lazy<CloudRequestSender> secondarySupplier) {
        this.primarySupplier = primarySupplier;
        this.secondarySupplier = secondarySupplier;
    }

    @Override
    public CloudRequestSender get() {
        // Primary when offline commands are unavailable, secondary when they are; each Lazy builds
        // its sender once, on first use.
        if (!OnDeviceBixbyFeatureChecker.getInstance().isOfflineCommandAvailable()) {
            return primarySupplier.get();
        }
        return secondarySupplier.get();
    }

    public CloudRequestSender getFirst() {
        return primarySupplier.get();
    }

    public CloudRequestSender getCurrent() {
        if (!OnDeviceBixbyFeatureChecker.getInstance().isOfflineCommandAvailable()) {
            return primarySupplier.get();
        }
        return secondarySupplier.get();
    }

    public CloudRequestSender getAlternate() {
        return primarySupplier.get();
    }

}
