/*
 * Wraps the cached provision value as the parameters of the category fetches in
 * DefaultServiceActionHandler, passing it through passUserId before getServiceId hands it back.
 */
package com.samsung.android.bixby.agent.app.action;

import com.samsung.android.bixby.preferred.BasePreferredCapsuleUseCase;

/**
 * getServiceId returns the key given at construction unchanged, null included.
 */
public final class DefaultServiceKeySupplier implements BasePreferredCapsuleUseCase.RequestParams {
    public final String key;

    public DefaultServiceKeySupplier(String key) {
        this.key = key;
    }

    @Override
    public final String getServiceId() {
        String value = this.key;
        DefaultServiceActionHandler.passUserId(value);
        return value;
    }
}
