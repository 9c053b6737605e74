/*
 * Holds six login and account-linking strings and returns four of them through the
 * ClientInfoSource getters. The no-argument constructor fills every field with a built-in default
 * by way of the mask constructor. The six-argument constructor rejects null for any field.
 */
package com.samsung.android.bixby.agent.app;

import com.samsung.android.bixby.agent.provider2.ClientInfoSource;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CpLoginConfig implements ClientInfoSource {
    private final String cpLoginScheme;
    private final String cpLoginHost;
    private final String cpLoginAppId;
    private final String accountLinkingScheme;
    private final String accountLinkingHost;
    private final String accountLinkingReturnType;

    public CpLoginConfig(String cpLoginScheme, String cpLoginHost, String cpLoginAppId, String accountLinkingScheme, String accountLinkingHost, String accountLinkingReturnType) {
        Intrinsics.checkNotNullParameter(cpLoginScheme, "cpLoginScheme");
        Intrinsics.checkNotNullParameter(cpLoginHost, "cpLoginHost");
        Intrinsics.checkNotNullParameter(cpLoginAppId, "cpLoginAppId");
        Intrinsics.checkNotNullParameter(accountLinkingScheme, "accountLinkingScheme");
        Intrinsics.checkNotNullParameter(accountLinkingHost, "accountLinkingHost");
        Intrinsics.checkNotNullParameter(accountLinkingReturnType, "accountLinkingReturnType");
        this.cpLoginScheme = cpLoginScheme;
        this.cpLoginHost = cpLoginHost;
        this.cpLoginAppId = cpLoginAppId;
        this.accountLinkingScheme = accountLinkingScheme;
        this.accountLinkingHost = accountLinkingHost;
        this.accountLinkingReturnType = accountLinkingReturnType;
    }

    /**
     * Each getter returns one stored field as is: getUserId the first constructor argument,
     * getDeviceId the sixth, getLocale the third and getAppVersion the fourth.
     */
    @Override
    public String getUserId() {
        return this.cpLoginScheme;
    }

    @Override
    public String getDeviceId() {
        return this.accountLinkingReturnType;
    }

    @Override
    public String getLocale() {
        return this.cpLoginAppId;
    }

    @Override
    public String getAppVersion() {
        return this.accountLinkingScheme;
    }

    /**
     * Each bit of mask selects the default for one parameter: value 1 for the first, 2 for the
     * second, and so on up to 32 for the sixth; a clear bit keeps the passed argument. With mask 5
     * (1 + 4), only the first and third arguments are replaced.
     */
    public /* synthetic */ CpLoginConfig(String cpLoginScheme, String cpLoginHost, String cpLoginAppId, String accountLinkingScheme, String accountLinkingHost, String accountLinkingReturnType, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "viv-app" : cpLoginScheme, (mask & 2) != 0 ? "account" : cpLoginHost, (mask & 4) != 0 ? "com.samsung.android.bixby" : cpLoginAppId, (mask & 8) != 0 ? "bixby-app" : accountLinkingScheme, (mask & 16) != 0 ? "accountlinking" : accountLinkingHost, (mask & 32) != 0 ? "WEB" : accountLinkingReturnType);
    }

    public CpLoginConfig() {
        // 63 is 1+2+4+8+16+32, so all six bits are set and every null passed here is replaced by
        // its default before the null checks run.
        this(null, null, null, null, null, null, 63, null);
    }
}
