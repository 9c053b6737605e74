/*
 * Immutable value holder for the flags and strings the general settings screen needs to draw
 * itself. The presenter fills every field once in the constructor and passes the instance to the
 * view, which reads it only through the getters. equals, hashCode and toString cover all seven
 * fields, so two snapshots with the same flags, service id and privacy-policy URL compare equal.
 */
package com.samsung.android.bixby.settings.main.general;

import kotlin.jvm.internal.Intrinsics;

public final class GeneralInitialization {
    /**
     * The five flags are fixed at construction, and nothing in this class changes them afterwards.
     */
    private final boolean canShowDeveloperOption;
    private final boolean canShowMarketingInfo;
    private final boolean isUserUnder14Years;
    private final boolean isThisDevice;
    private final boolean isChinaDevice;
    private final String serviceId;
    private final String ppUrl;

    /**
     * Both strings must be non-null: the Kotlin intrinsic checks throw before any field is
     * assigned, so no instance ever holds a null serviceId or ppUrl. hashCode relies on this when
     * it calls their hashCode without a null check.
     */
    public GeneralInitialization(boolean canShowDeveloperOption,
            boolean canShowMarketingInfo,
            boolean isUserUnder14Years,
            boolean isThisDevice,
            boolean isChinaDevice,
            String serviceId,
            String ppUrl) {
        Intrinsics.checkNotNullParameter(serviceId, "serviceId");
        Intrinsics.checkNotNullParameter(ppUrl, "ppUrl");
        this.canShowDeveloperOption = canShowDeveloperOption;
        this.canShowMarketingInfo = canShowMarketingInfo;
        this.isUserUnder14Years = isUserUnder14Years;
        this.isThisDevice = isThisDevice;
        this.isChinaDevice = isChinaDevice;
        this.serviceId = serviceId;
        this.ppUrl = ppUrl;
    }

    public final boolean getCanShowDeveloperOption() {
        return canShowDeveloperOption;
    }

    public final boolean getCanShowMarketingInfo() {
        return canShowMarketingInfo;
    }

    public final String getPpUrl() {
        return ppUrl;
    }

    public final String getServiceId() {
        return serviceId;
    }

    public final boolean isChinaDevice() {
        return isChinaDevice;
    }

    public final boolean isThisDevice() {
        return isThisDevice;
    }

    public final boolean isUserUnder14Years() {
        return isUserUnder14Years;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GeneralInitialization)) {
            return false;
        }
        GeneralInitialization other = (GeneralInitialization) o;
        // The booleans are compared first and the two strings last, using Intrinsics.areEqual,
        // which tolerates null. The first mismatch returns false.
        if (this.canShowDeveloperOption != other.canShowDeveloperOption) {
            return false;
        }
        if (this.canShowMarketingInfo != other.canShowMarketingInfo) {
            return false;
        }
        if (this.isUserUnder14Years != other.isUserUnder14Years) {
            return false;
        }
        if (this.isThisDevice != other.isThisDevice) {
            return false;
        }
        if (this.isChinaDevice != other.isChinaDevice) {
            return false;
        }
        if (!Intrinsics.areEqual(serviceId, other.serviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(ppUrl, other.ppUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each flag becomes 0 or 1 and is folded in order with the multiplier 31, and each ternary
        // leaves that 0 or 1 unchanged. With all five flags false, every partial hash stays 0 and
        // the result reduces to serviceId.hashCode() * 31 + ppUrl.hashCode().
        int developerOption = this.canShowDeveloperOption ? 1 : 0;
        int hash = (developerOption != 0 ? 1 : developerOption) * 31;
        int marketingInfo = this.canShowMarketingInfo ? 1 : 0;
        int hash1 = (hash + (marketingInfo != 0 ? 1 : marketingInfo)) * 31;
        int under14 = this.isUserUnder14Years ? 1 : 0;
        int hash2 = (hash1 + (under14 != 0 ? 1 : under14)) * 31;
        int thisDevice = this.isThisDevice ? 1 : 0;
        int hash3 = (hash2 + (thisDevice != 0 ? 1 : thisDevice)) * 31;
        int chinaDevice = this.isChinaDevice ? 1 : 0;
        return ((hash3 + (chinaDevice != 0 ? 1 : chinaDevice)) * 31 + serviceId.hashCode()) * 31
                + ppUrl.hashCode();
    }

    /**
     * Prints every field in declaration order inside GeneralInitialization(...), matching the
     * constructor parameters one to one.
     */
    @Override
    public String toString() {
        return new StringBuilder()
                .append("GeneralInitialization(canShowDeveloperOption=").append(this.canShowDeveloperOption)
                .append(", canShowMarketingInfo=").append(this.canShowMarketingInfo)
                .append(", isUserUnder14Years=").append(this.isUserUnder14Years)
                .append(", isThisDevice=").append(this.isThisDevice)
                .append(", isChinaDevice=").append(this.isChinaDevice)
                .append(", serviceId=").append(this.serviceId)
                .append(", ppUrl=").append(this.ppUrl)
                .append(")")
                .toString();
    }
}
