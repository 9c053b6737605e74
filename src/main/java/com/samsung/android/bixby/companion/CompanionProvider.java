/*
 * Declares the values a host supplies to the companion facade. Each value is a Callable that the
 * facade asks for and invokes on every read, so a value may change between reads, and a failing
 * call falls back to the facade's default. A host must implement the sixteen abstract members. The
 * default members map older names onto them or return null.
 */
package com.samsung.android.bixby.companion;

import java.util.concurrent.Callable;

public interface CompanionProvider {
    Callable<String> getProvisionString32();
    Callable<String> getSalesCode();
    Callable<String> getCountryIso();
    Callable<String> getDeviceType();
    Callable<String> createTransactionId();
    Callable<String> getProvisionString22();
    Callable<String> getOwnVersionName();
    Callable<String> getCachedProvisionValue();
    Callable<String> getBuildModel();
    Callable<String> getBixbyClientName();
    Callable<Boolean> isShopDemoDevice();
    Callable<String> getPlatformType();
    Callable<Boolean> isNightMode();
    Callable<Boolean> hasProvisionString();
    Callable<String> getBixbyLocale();
    Callable<String> getProvisionString14();

    // Members of the earlier provider. A host that implements only the members above answers
    // these through them where they match, else with null (the caller's default).
    default Callable<Boolean> isEnabled() { return null; }
    default Callable<Boolean> isBixbyEnabled() { return null; }
    default Callable<Boolean> isDebugMode() { return null; }
    default Callable<String> getSecret() { return null; }
    default Callable<String> getClientId() { return null; }
    /**
     * The device id is served from provision string 32.
     */
    default Callable<String> getDeviceId() { return getProvisionString32(); }
    default Callable<String> getUserToken() { return null; }
    default Callable<String> getAppName() { return null; }
    /**
     * The app version and the assistant's own version name come from the same source.
     */
    default Callable<String> getAppVersion() { return getOwnVersionName(); }
    default Callable<String> getLanguageCode() { return getBixbyLocale(); }
    default Callable<String> getLogTag() { return null; }
    default Callable<String> getChannelId() { return null; }
    default Callable<String> getServerUrl() { return null; }
    default Callable<String> getCountryCode() { return getCountryIso(); }
    default Callable<String> getRegion() { return null; }
    default Callable<String> getApiKey() { return null; }
    default Callable<String> getViewportId() { return null; }
    /**
     * The device subtype mirrors the device type unless a host overrides it.
     */
    default Callable<String> getDeviceSubtype() { return getDeviceType(); }
    /**
     * The locale prefix falls back to the platform type.
     */
    default Callable<String> getLocalePrefix() { return getPlatformType(); }
    default Callable<String> getBuildType() { return null; }
}
