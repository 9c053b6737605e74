/*
 * Wraps one string as the parameters of a preferred-capsule use case; DefaultServiceActionHandler
 * builds it from the cached provision value, and getServiceId hands the stored value back after
 * passing it through passCategoryName.
 */
package com.samsung.android.bixby.agent.app.action;

import com.samsung.android.bixby.preferred.BasePreferredCapsuleUseCase;

public final class CategoryKeySupplier implements BasePreferredCapsuleUseCase.RequestParams {
    public final String value;

    public CategoryKeySupplier(String value) {
        this.value = value;
    }

    @Override
    public final String getServiceId() {
        String key = this.value;
        DefaultServiceActionHandler.passCategoryName(key);
        return key;
    }
}
