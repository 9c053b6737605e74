/*
 * Exposes one string from a static StringProvider set by setProvider, and never returns null.
 */
package com.samsung.android.bixby.bridge;

import kotlin.jvm.internal.Intrinsics;

public final class StringProviderHolder {

    public static final StringProviderHolder INSTANCE = new StringProviderHolder();

    private static StringProvider provider;

    private StringProviderHolder() {
    }

    public static final String getStringValue() {
        StringProvider provider = StringProviderHolder.provider;
        String value;
        if (provider == null) {
            value = null;
        } else {
            value = provider.getString();
        }
        // Both a missing provider and a null from getString end here as "".
        return value == null ? "" : value;
    }

    /**
     * Replaces any earlier provider; null is rejected, so once set the provider cannot be cleared.
     */
    public static final void setProvider(final StringProvider provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        StringProviderHolder.provider = provider;
    }
}
