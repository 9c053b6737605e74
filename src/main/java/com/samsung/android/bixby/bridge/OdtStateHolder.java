/*
 * Hands out the current OdtState from one static OdtStateProvider set by setProvider.
 */
package com.samsung.android.bixby.bridge;

import kotlin.jvm.internal.Intrinsics;

public final class OdtStateHolder {

    public static final OdtStateHolder INSTANCE = new OdtStateHolder();

    private static OdtStateProvider provider;

    private OdtStateHolder() {
    }

    /**
     * Returns null until a provider is set; after that each call asks the provider again, so
     * nothing is cached here.
     */
    public static final OdtState currentState() {
        OdtStateProvider provider = OdtStateHolder.provider;
        if (provider == null) {
            return null;
        }
        return provider.provideState();
    }

    public static final void setProvider(final OdtStateProvider provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        OdtStateHolder.provider = provider;
    }
}
