/*
 * Serves values supplied by the host app to the rest of the library through static getters.
 * setProvider installs a CompanionProvider. Each getter asks it for a Callable and runs that
 * through callOrDefault, which returns "" or false when the provider has no callable, the call
 * throws, or the call yields null. Every getter throws IllegalStateException until setProvider has
 * stored a non-null provider. Separately, initialize stores a weakly held application context and
 * the logger, and the remaining setters pass each host object to its own holder in the bridge
 * package.
 */
package com.samsung.android.bixby.companion;

import android.content.Context;

import com.samsung.android.bixby.bridge.ErrorCheckerHolder;
import com.samsung.android.bixby.bridge.ErrorCodeChecker;
import com.samsung.android.bixby.bridge.FeatureBridge;
import com.samsung.android.bixby.bridge.FeatureProvider;
import com.samsung.android.bixby.bridge.LogBridge;
import com.samsung.android.bixby.bridge.Logger;
import com.samsung.android.bixby.bridge.LookupSource;
import com.samsung.android.bixby.bridge.OdtStateHolder;
import com.samsung.android.bixby.bridge.OdtStateProvider;
import com.samsung.android.bixby.bridge.StringLookup;
import com.samsung.android.bixby.bridge.StringProvider;
import com.samsung.android.bixby.bridge.StringProviderHolder;
import com.samsung.android.bixby.companion.repository.throttle.ConfigHolder;
import com.samsung.android.bixby.companion.repository.throttle.RepositoryConfig;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class BixbyCompanion {
    /**
     * The static getters reach the private instance helper callOrDefault through this single
     * instance.
     */
    public static final BixbyCompanion INSTANCE = new BixbyCompanion();

    /**
     * Null until setProvider runs. While it is null, every getter throws IllegalStateException,
     * and setProvider(null) puts the class back into that state.
     */
    private static CompanionProvider provider;
    /**
     * A weak reference does not keep the context alive, so getAppContext can still fail after
     * initialize once the context has been collected.
     */
    private static WeakReference<Context> contextRef;

    private BixbyCompanion() {}

    public static final boolean isEnabled() {
        // The provider's getter runs outside the try in callOrDefault, so only a failure inside
        // the returned Callable falls back to false.
        return INSTANCE.callOrDefault(provider != null ? provider.isEnabled() : null, false);
    }

    public static final String getSecret() {
        return INSTANCE.callOrDefault(provider != null ? provider.getSecret() : null, "");
    }

    public static final String getClientId() {
        return INSTANCE.callOrDefault(provider != null ? provider.getClientId() : null, "");
    }

    public static final String getDeviceId() {
        return INSTANCE.callOrDefault(provider != null ? provider.getDeviceId() : null, "");
    }

    public static final String getAppName() {
        return INSTANCE.callOrDefault(provider != null ? provider.getAppName() : null, "");
    }

    public static final String getAppVersion() {
        return INSTANCE.callOrDefault(provider != null ? provider.getAppVersion() : null, "");
    }

    public static final String getLanguageCode() {
        return INSTANCE.callOrDefault(provider != null ? provider.getLanguageCode() : null, "");
    }

    public static final String getLogTag() {
        return INSTANCE.callOrDefault(provider != null ? provider.getLogTag() : null, "");
    }

    public static final String getChannelId() {
        return INSTANCE.callOrDefault(provider != null ? provider.getChannelId() : null, "");
    }

    public static final String getServerUrl() {
        return INSTANCE.callOrDefault(provider != null ? provider.getServerUrl() : null, "");
    }

    public static final String getCountryCode() {
        return INSTANCE.callOrDefault(provider != null ? provider.getCountryCode() : null, "");
    }

    public static final String getRegion() {
        return INSTANCE.callOrDefault(provider != null ? provider.getRegion() : null, "");
    }

    public static final String getApiKey() {
        return INSTANCE.callOrDefault(provider != null ? provider.getApiKey() : null, "");
    }

    public static final boolean isBixbyEnabled() {
        return INSTANCE.callOrDefault(provider != null ? provider.isBixbyEnabled() : null, false);
    }

    public static final boolean isDebugMode() {
        return INSTANCE.callOrDefault(provider != null ? provider.isDebugMode() : null, false);
    }

    public static final String getUserToken() {
        return INSTANCE.callOrDefault(provider != null ? provider.getUserToken() : null, "");
    }

    public static final String getServiceId() {
        // The service id comes from the provider's cached provision value, not from a member named
        // for it.
        return INSTANCE.callOrDefault(provider != null ? provider.getCachedProvisionValue() : null, "");
    }

    public static final String getBixbyServiceId() {
        // Alias that returns exactly what getServiceId returns.
        return getServiceId();
    }

    public static final String getBixbyLanguageCode() {
        // getLocale and getKeySuffix both return this same locale value.
        return INSTANCE.callOrDefault(provider != null ? provider.getBixbyLocale() : null, "");
    }

    public static final String getLocale() {
        return getBixbyLanguageCode();
    }

    /**
     * Keys data kept per assistant language (such as recent search keywords) apart by language.
     */
    public static final String getKeySuffix() {
        // Returns "" when the provider has no locale, so keys made in that state all share an
        // empty suffix.
        return getBixbyLanguageCode();
    }

    public static final String getUserType() {
        // The user type is read from provision string 14 of the provider.
        return INSTANCE.callOrDefault(provider != null ? provider.getProvisionString14() : null, "");
    }

    public static final String getBixbyClientName() {
        return INSTANCE.callOrDefault(provider != null ? provider.getBixbyClientName() : null, "");
    }

    public static final String getViewportId() {
        return INSTANCE.callOrDefault(provider != null ? provider.getViewportId() : null, "");
    }

    public static final String getBixbyVersion() {
        // The version comes from the provider's own version name.
        return INSTANCE.callOrDefault(provider != null ? provider.getOwnVersionName() : null, "");
    }

    public static final String getCsc() {
        // Read from the provider's sales code.
        return INSTANCE.callOrDefault(provider != null ? provider.getSalesCode() : null, "");
    }

    public static final String getDeviceModelName() {
        return INSTANCE.callOrDefault(provider != null ? provider.getBuildModel() : null, "");
    }

    public static final String getDeviceType() {
        return INSTANCE.callOrDefault(provider != null ? provider.getDeviceType() : null, "");
    }

    public static final String getDeviceSubtype() {
        return INSTANCE.callOrDefault(provider != null ? provider.getDeviceSubtype() : null, "");
    }

    public static final String getLocalePrefix() {
        return INSTANCE.callOrDefault(provider != null ? provider.getLocalePrefix() : null, "");
    }

    public static final String getBuildType() {
        return INSTANCE.callOrDefault(provider != null ? provider.getBuildType() : null, "");
    }

    /**
     * A shop demo device runs in restricted mode: no reviews are written from it.
     */
    public static final boolean isRestrictedMode() {
        // Falls back to false, so a failing provider leaves restricted mode off.
        return INSTANCE.callOrDefault(provider != null ? provider.isShopDemoDevice() : null, false);
    }

    public static final boolean isDarkTheme() {
        // Follows the provider's night-mode flag and defaults to light when the flag is
        // unavailable.
        return INSTANCE.callOrDefault(provider != null ? provider.isNightMode() : null, false);
    }

    public static final Context getAppContext() {
        // Null both before initialize has run and after the referenced context has been collected.
        // Either case ends in the exception below.
        Context context = contextRef != null ? contextRef.get() : null;
        if (context == null) {
            throw new IllegalStateException("BixbyCompanionContext, context is null");
        }
        return context;
    }

    /**
     * Does not install a provider, so the value getters still throw until setProvider is also
     * called. The two calls may come in either order.
     */
    public static final void initialize(final Context appContext, Logger loggable) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(loggable, "loggable");
        // A second call replaces the earlier reference.
        contextRef = new WeakReference<>(appContext);
        LogBridge.setLogger(loggable);
    }

    public static final void setProvider(CompanionProvider provider) {
        // Unlike the other setters, this does not reject null. A null argument makes the getters
        // throw again.
        BixbyCompanion.provider = provider;
    }

    /**
     * All five configs are required. They are passed to ConfigHolder in the same order.
     */
    public static final void setConfigs(
            RepositoryConfig activityConfig,
            RepositoryConfig metaDataConfig,
            RepositoryConfig memberApiConfig,
            RepositoryConfig conversationHistoryConfig,
            RepositoryConfig resetConfig) {
        Intrinsics.checkNotNullParameter(activityConfig, "activityConfig");
        Intrinsics.checkNotNullParameter(metaDataConfig, "metaDataConfig");
        Intrinsics.checkNotNullParameter(memberApiConfig, "memberApiConfig");
        Intrinsics.checkNotNullParameter(conversationHistoryConfig, "conversationHistoryConfig");
        Intrinsics.checkNotNullParameter(resetConfig, "resetConfig");

        ConfigHolder.setConfigs(activityConfig, metaDataConfig, memberApiConfig, conversationHistoryConfig, resetConfig);
    }

    public static final void setOdtStateProvider(OdtStateProvider provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");

        OdtStateHolder.setProvider(provider);
    }

    /**
     * The lookup source is handed to StringLookup.
     */
    public static final void setConfigProvider(LookupSource provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        StringLookup.setLookupSource(provider);
    }

    public static final void setErrorCodeChecker(ErrorCodeChecker provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        ErrorCheckerHolder.setProvider(provider);
    }

    /**
     * The provider is stored in FeatureBridge.
     */
    public static final void setSamsungAccountState(FeatureProvider provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        FeatureBridge.setProvider(provider);
    }

    public static final void setAccountNameProvider(StringProvider provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        StringProviderHolder.setProvider(provider);
    }

    /**
     * Runs the callable and returns its value, or defaultValue when there is no callable, the call
     * throws an Exception, or the call returns null. For example, a callable returning null for
     * getRegion gives "".
     */
    private final <T> T callOrDefault(Callable<T> callable, T defaultValue) {
        // This check comes before the null test on callable, so a missing provider throws instead
        // of quietly returning the default.
        checkInitialized();

        T value = null;
        if (callable != null) {
            try {
                // Only Exception is caught here; an Error still propagates to the caller.
                value = callable.call();
            } catch (Exception e) {
                // Do nothing
            }
        }
        return value != null ? value : defaultValue;
    }

    private final void checkInitialized() {
        // Only the provider is checked here; a missing context fails later, in getAppContext.
        if (provider == null) {
            throw new IllegalStateException("BixbyCompanionContext is not initialized!");
        }
    }
}
