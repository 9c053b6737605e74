/*
 * Collects app-wide helpers: provisioning and feature flags read from preference and policy
 * services, and locale lookup. It also holds network-gated actions with a no-network toast, an
 * error consumer for asynchronous failures, and deep-link shortcut creation. The only shared state
 * is a weak reference to the last no-network toast, which showNoNetworkToast replaces on each call
 * so repeated failures show one toast at a time.
 */
package com.samsung.android.bixby.assistanthome.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.samsung.android.bixby.agent.common.context.TpoContextDataBroker;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.common.utils.PrefPermissionUtils;
import com.samsung.android.bixby.agent.data.common.utils.PreferenceHelper;
import com.samsung.android.bixby.assistanthome.Drawables;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.deeplink.DeepLinkActivity;
import com.samsung.android.bixby.feature.MarketplaceUi;
import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

public class AssistantHomeUtils {
    /**
     * Held weakly so the toast can be garbage-collected once nothing else refers to it; null until
     * the first no-network toast.
     */
    private static WeakReference<Toast> lastToast;

    public static boolean isProvisioned() {
        return ProvisionHelper.startProvisionIfNeeded();
    }

    /**
     * When the network is up, runs the consumer at once with the same context. Otherwise the
     * consumer is never called and the user sees the no-network toast.
     */
    public static void runIfNetworkAvailable(Context context, Consumer<Context> method) {
        LogModule.AssiHome.info("Utils", "doItIfNetworkAvailable()");

        if (DeviceInfoUtils.isNetworkAvailable(context)) {
            method.accept(context);
        } else {
            showNoNetworkToast(context);
        }
    }

    public static String getBixbyLocale() {
        return SettingsDataManager.getStringPreference("bixby_locale");
    }

    public static Map<String, String> getTpoParams() {
        return new TpoContextDataBroker().getCurrentTpoContextMap("r_tpo");
    }

    // Shows a generic error toast on the main thread and optionally finishes the activity.
    public static Consumer<Throwable> createErrorConsumer(Activity activity, boolean finishActivity) {
        // The throwable itself is ignored. The work is posted to the main thread because toasts
        // and finish must run there. It stops if the activity is already finishing or destroyed,
        // so no toast appears for a screen that is going away.
        return (throwable -> AndroidSchedulers.mainThread().scheduleDirect(() -> {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }

            Toast.makeText(activity, StringResources.assi_home_generic_error, Toast.LENGTH_SHORT).show();

            if (finishActivity) {
                activity.finish();
            }
        }));
    }

    /**
     * Uses the first locale of the resource configuration, and falls back to the JVM default
     * locale if that lookup throws an index error.
     */
    public static Locale getLocale(Context context) {
        Locale locale;
        try {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } catch (ArrayIndexOutOfBoundsException e) {
            locale = Locale.getDefault();
        }
        return locale;
    }

    public static boolean isBixbyLabsEnabled() {
        return PreferenceHelper.getBoolean("default-bixby-prefs", "enable_bixby_labs", false);
    }

    /**
     * True only when the debug server URL contains "dev"; any exception while reading it is logged
     * and treated as false.
     */
    public static boolean isDevBuild() {
        try {
            String debugServerUrl = NetUtils.getDebugServerUrl();
            return debugServerUrl.contains("dev");
        } catch (Exception e) {
            LogModule.AssiHome.errorWithThrowable("Utils", "Failed", e);
            return false;
        }
    }

    public static boolean isBetaFeatureEnabled() {
        return MarketplaceUi.INSTANCE.isMarketplaceUiEnabled();
    }

    public static boolean isDataSyncEnabled() {
        return PrefPermissionUtils.hasPersonalization();
    }

    /**
     * True if the beta marketplace UI flag is on or the policy service reports market support. The
     * flag is checked first and short-circuits the policy call.
     */
    public static boolean isAnyAssistantEnabled() {
        return (isBetaFeatureEnabled() || ServiceAccessor.getPolicyService().isMarketSupported());
    }

    public static boolean isDeviceReady() {
        return !ProvisionHelper.isProvisionNeeded();
    }

    /**
     * Builds a PerformUtterance deep link with the utterance and capsule id URL-encoded, and aims
     * it explicitly at DeepLinkActivity. It then pins it as a shortcut titled with the utterance
     * itself, so an empty utterance is rejected by installShortcut.
     */
    public static void requestUtteranceShortcut(Context context, String nl, String capsuleId) {
        LogModule.AssiHome.info("Utils", "requestUtteranceShortcut(). title = " + nl);
        if (context == null) {
            return;
        }

        String deepLink = String.format("bixbyvoice://com.samsung.android.bixby.agent/PerformUtterance?NL=%s&capsuleId=%s", Uri.encode(nl), Uri.encode(capsuleId));
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setClass(context, DeepLinkActivity.class);
        intent.setData(Uri.parse(deepLink));

        ApiCompatUtils.installShortcut(
                context, Drawables.conversation_history_add_home,
                nl, intent, null);
    }

    /**
     * Cancels the previous toast if it is still referenced, so rapid repeat calls replace the
     * message instead of queueing copies. It then remembers the new toast.
     */
    public static void showNoNetworkToast(Context context) {
        Optional.ofNullable(lastToast)
                .map(Reference::get)
                .ifPresent(Toast::cancel);

        Toast toast = Toast.makeText(context, StringResources.assi_home_couldnt_connect_to_network, Toast.LENGTH_SHORT);
        toast.show();

        lastToast = new WeakReference<>(toast);
    }

    public static void launchIntent(Context context, Intent targetIntent) {
        LaunchUtils.startActivityWithOptions(context, targetIntent, null);
    }

    public static void launchIntentWithOptions(Context context, Intent targetIntent, Bundle options) {
        LaunchUtils.startActivityWithOptions(context, targetIntent, options);
    }
}
