/*
 * Contract for asynchronous use cases: execute starts work with typed parameters and reports
 * through success and error consumers, and clear stops it. isDefaultService compares an id with
 * the cached provisioned service id.
 */
package com.samsung.android.bixby.assistanthome.devicespecific.h;

import android.content.Context;

import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;

import io.reactivex.functions.Consumer;

public interface UseCase<R, T> {
    void execute(R params,
                 Consumer<T> onSuccess,
                 Consumer<Throwable> onError);

    void clear();

    interface ContextProvider {
        Context getContext();
    }

    static boolean isDefaultService(String serviceId) {
        return ProvisionDataManager.getCachedProvisionValue().equals(serviceId);
    }
}
