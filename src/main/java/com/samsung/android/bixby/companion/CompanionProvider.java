package com.samsung.android.bixby.companion;

import java.util.concurrent.Callable;

/**
 * Each method may return null, or a Callable that throws or yields null; BixbyCompanion then
 * substitutes false or "".
 */
public interface CompanionProvider {
    Callable<Boolean> isEnabled();
    Callable<Boolean> isBixbyEnabled();
    Callable<Boolean> isDebugMode();
    Callable<String> getSecret();
    Callable<String> getClientId();
    Callable<String> getDeviceId();
    Callable<String> getUserToken();
    Callable<String> getAppName();
    Callable<String> getAppVersion();
    Callable<String> getLanguageCode();
    Callable<String> getLogTag();
    Callable<String> getChannelId();
    Callable<String> getServerUrl();
    Callable<String> getCountryCode();
    Callable<String> getRegion();
    Callable<String> getApiKey();
}
