/*
 * Decides what a Bixby key or launcher request does, through the single entry point
 * doAssistantHomeService. It reads the trigger source and key press type, then passes a fixed
 * series of gates: screen lock mode, desktop mode, cover, device eligibility, screen off and
 * keyguard. It returns at the first gate that applies, often after posting a toast to the main
 * looper. Past the gates it checks the top activity, then hands off to onboarding, starts
 * provisioning, or wraps either the conversation request or the home activity launch in a
 * Runnable. startBixby may hold that Runnable behind the discover guide.
 */
package com.samsung.android.bixby.assistanthome;

import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.samsung.android.bixby.InternalWakeupConsumer;
import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.EdgeCaseUtils;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.g1.OnDevicePackageManager;
import com.samsung.android.bixby.agent.edgecase.EdgeCaseChecker;
import com.samsung.android.bixby.agent.edgecase.EdgeCaseType;
import com.samsung.android.bixby.agent.launch.BixbyActionLauncher;
import com.samsung.android.bixby.agent.wakeup.key.KeyHandlerBase;
import com.samsung.android.bixby.assistanthome.main.AssistantHomeActivity;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.viewmodel.StatusLogUpdater;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;

import java.util.Map;

public class AssistantHomeServiceHelper {
    /**
     * Holds the most recent unlock toast so the next showUnlockCard call can cancel it. It is
     * assigned only inside the runnable that showUnlockCard posts to the main looper.
     */
    private static Toast toast;

    /**
     * Syncs the on-device settings, then reads the provision status. Any nonzero status opens the
     * provision screen for that status and returns true, which ends the caller's flow. Status 0
     * returns false and launches nothing.
     */
    private static boolean checkProvision(int triggerSourceType) {
        LogModule.AssiHome.info("AssistantHomeServiceHelper", "checkProvision");
        OnDevicePackageManager.getInstance().syncSettings();
        final int provisionStatus = ProvisionHelper.getProvisionStatus(true);
        if (provisionStatus != 0) {
            ProvisionHelper.launchProvisionScreen(provisionStatus, triggerSourceType);
            return true;
        }
        return false;
    }

    /**
     * This can run on the service's worker thread, which is why each toast is posted to the main
     * looper rather than shown directly. Missing extras default to trigger source -1 and key press
     * type 0. Each gate below returns early, so their order decides which outcome wins when
     * several conditions hold at once.
     */
    public static void doAssistantHomeService(Context context, Intent intent) {
        final int triggerSourceType = intent.getIntExtra("bixby_trigger_source_type", -1);
        final int keyPressType = intent.getIntExtra("bixby_key_press_type", 0);

        LogModule.AssiHome.info("AssistantHomeServiceHelper",
                "doAssistantHomeService(%d, %d)",
                triggerSourceType, keyPressType);

        if (EdgeCaseUtils.isScreenLockedFor(context)) {
            LogModule.AssiHome.info("AssistantHomeServiceHelper", "No interruption mode. Do nothing");
            return;
        }

        // Desktop mode without Dex support ends the request here. Only a beta device that needs
        // provisioning and got key press type 2 starts provisioning, with the press type passed as
        // 2. Every other case posts the Dex message toast.
        if (DexUtils.isDexModeActive(context) && !FeatureFlag.SUPPORT_DEX.isEnabled()) {
            LogModule.AssiHome.info("AssistantHomeServiceHelper", "Desktop mode is enabled");
            if (DeviceInfoUtils.isBetaDevice() && ProvisionHelper.isProvisionNeeded() && keyPressType == 2) {
                startProvision(context, triggerSourceType, 2);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> {
                    CommonUtils.setLocale(context, DeviceInfoUtils.getLocale());
                    Toast.makeText(context, EdgeCaseType.DEX_MODE.getMessage(context), Toast.LENGTH_SHORT).show();
                });
            }
            return;
        }

        if (DeviceInfoUtils.isAnyCoverOpen(context)) {
            LogModule.AssiHome.info("AssistantHomeServiceHelper", "Cover is closed. Do nothing");
            return;
        }

        // A device without Bixby voice support, or one that ProvisionDataManager reports as
        // eligible, goes to the custom key handling. Nothing after this point runs for it.
        if (DeviceInfoUtils.isBixbyVoiceUnsupported() || ProvisionDataManager.isDeviceEligible()) {
            handleCustomKeyPress(context);
            return;
        }

        // With the screen off, press types 1 and 3 end silently, while press types 0 and 2
        // continue to the keyguard check.
        if (!DeviceInfoUtils.isScreenOn(context) && (keyPressType == 1 || keyPressType == 3)) {
            LogModule.AssiHome.info("AssistantHomeServiceHelper", "Do nothing with short or double press if not in an interactive state");
            return;
        }

        // show unlock Toast
        if (DeviceInfoUtils.isKeyguardLocked(context) && !ProvisionHelper.isProvisionNeeded()) {
            // With the screen off, the uptime is sent to the agent before the unlock toast; the
            // log records this step as turning the screen on.
            if (!DeviceInfoUtils.isScreenOn(context)) {
                LogModule.AssiHome.info("AssistantHomeServiceHelper", "Turn on Screen");
                CommonUtils.sendUptimeToAgent(context);
            }
            showUnlockCard(context);
            return;
        }

        EdgeCaseChecker.checkAutoDateTime(context);

        // The name is empty when the lookup fails. In that case both onboarding prefix checks fail
        // and startAssistantHome treats home as not being on top.
        String topActivity = getTopActivityName(context);
        LogModule.AssiHome.info("AssistantHomeServiceHelper", "topActivity : " + topActivity);


        // When onboarding is on top, the only possible outcome is the power-off guide broadcast.
        // Home is never opened from here.
        if (topActivity.startsWith("com.samsung.android.bixby.onboarding")) {
            LogModule.AssiHome.info("AssistantHomeServiceHelper", "OnBoarding is resumed");
            sendPowerOffGuide(context, triggerSourceType, keyPressType);
        } else if (ProvisionHelper.needsProvisionFor(triggerSourceType)) {
            startProvision(context, triggerSourceType, keyPressType);
        } else if (!checkProvision(triggerSourceType)) {
            // Only trigger sources 13, 0 and -1 reach startBixby; any other source that passes the
            // provisioning checks does nothing more. For example, the empty intent from
            // AssistantHomeMainActivity arrives with -1 and comes in here.
            if (triggerSourceType == 13
                    || triggerSourceType == 0
                    || triggerSourceType == -1) {

                // The chosen path is wrapped in a Runnable so startBixby can hold it behind the
                // discover guide.
                boolean isConversationEnabled = isConversationEnabled(triggerSourceType);
                // The conversation path sends an EPD request through InternalWakeupConsumer, and
                // the other path opens home. For example, source 0 on a non-standard device takes
                // the EPD request, while source -1 always opens home.
                Runnable action =
                        (isConversationEnabled)
                                ? () -> InternalWakeupConsumer.sendEpdRequest(
                                        context.getApplicationContext(),
                                        CommonUtils.createEpdIntent(context, false, 0L, triggerSourceType))
                                : () -> startAssistantHome(context, intent, triggerSourceType, topActivity);
                startBixby(context, isConversationEnabled, action);
            }
        }
    }

    /**
     * Returns the class name of the top activity in the first running task. Any exception, such as
     * an empty task list or a missing top activity, logs an error and returns an empty string.
     */
    private static String getTopActivityName(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        try {
            ActivityManager.RunningTaskInfo runningTaskInfo = activityManager.getRunningTasks(1).get(0);
            return runningTaskInfo.topActivity.getClassName();
        } catch (Exception e) {
            LogModule.AssiHome.error("AssistantHomeServiceHelper", "Failed to get top activity, " + e.getMessage());
            return "";
        }
    }

    /**
     * If the custom single-press key is enabled and its type is 2, this launches the CUSTOM_APP
     * action as trigger source 0 with press type 1. Otherwise it starts the spage service, but
     * only when no single-press app is configured; in every other case it does nothing.
     */
    private static void handleCustomKeyPress(Context context) {
        if (SettingsDataManager.getBooleanPreference("custom_single_bixby_key_state") &&
                SettingsDataManager.getIntPreference("custom_single_bixby_key_type") == 2) {
            Bundle bundle = new Bundle();
            bundle.putInt("bixby_trigger_source_type", 0);
            bundle.putInt("bixby_key_press_type", 1);
            (new BixbyActionLauncher(context)).launchAction(KeyHandlerBase.KeyMode.CUSTOM_APP, bundle);
        } else if (TextUtils.isEmpty(SettingsDataManager.getStringPreference(
                "custom_bixby_key_app_single_press"))) {
            startSpageComponent(context);
        }
    }

    /**
     * Builds the analytics map from the TPO parameters, the device info and a fold category, then
     * logs one event chosen by trigger source. Sources 10 and 13 each log a fixed event. Source 0
     * logs only when the press type is nonzero, and the event depends on whether the device is a
     * beta device and on the access_voice_main preference. Every source, including unlisted ones,
     * ends with a status log update request.
     */
    private static void sendLogEvent(Context context, Intent intent) {
        Map<String, String> map = AssistantHomeUtils.getTpoParams();
        map.putAll(AnalyticsUiLog.createDeviceInfo(context));
        // isWinnerSupported is checked first, so a device that reports both flags is logged as
        // Foldable_Folding.
        if (DeviceInfoUtils.isWinnerSupported()) {
            map.put("Fold", "Foldable_Folding");
        } else if (DeviceInfoUtils.isWinnerModel()) {
            map.put("Fold", "Foldable_Unfolding");
        } else {
            map.put("Fold", "Unfoldable");
        }

        final int triggerSourceType = intent.getIntExtra("bixby_trigger_source_type", -1);
        switch (triggerSourceType) {
            case 10:
                AnalyticsUiLog.logEventFull(null, null, "4014", null, map);
                break;
            case 13:
                AnalyticsUiLog.logEventFull(null, null, "4029", null, map);
                break;
            case 0:
                final int keyPressType = intent.getIntExtra("bixby_key_press_type", 0);
                if (keyPressType != 0) {
                    if (DeviceInfoUtils.isBetaDevice()) {
                        AnalyticsUiLog.logEventFull(null, null, "4034", null, map);
                    } else {
                        // An access_voice_main value of 0 logs event 4027, and any other value
                        // logs 4028.
                        String event = SettingsDataManager.getIntPreference(
                                "access_voice_main") == 0
                                ? "4027" : "4028";
                        AnalyticsUiLog.logEventFull(null, null, event, null, map);
                    }
                }
                break;
            default:
                break;
        }

        StatusLogUpdater.INSTANCE.requestIfNeeded(context);
    }

    /**
     * Trigger source -1 always disables conversation, whatever the device. Any other source
     * enables it only on a device that is not standard.
     */
    private static boolean isConversationEnabled(int triggerSourceType) {
        return !DeviceInfoUtils.isStandardDevice()
                && triggerSourceType != -1;
    }

    /**
     * Opens home unless it is already on top; trigger source 13 opens it anew even then. When home
     * is on top and the source is not 13, a local REFRESH_ACTIVITY broadcast is sent instead. The
     * sub-activity flag uses a package prefix match, so home itself on top with source 13 also
     * counts as a sub activity.
     */
    private static void startAssistantHome(
            Context context, Intent intent, int triggerSourceType, String topActivity) {
        if (!topActivity.startsWith(AssistantHomeConstants.ASSISTANT_HOME_ACTIVITY_NAME)
                || triggerSourceType == 13) {
            final boolean fromEntryPanel = intent.getBooleanExtra(
                    "from_entry_panel", false);

            startAssistantHomeActivity(context, topActivity.startsWith("com.samsung.android.bixby"), fromEntryPanel);
            // Analytics run on a separate thread, so the activity launch does not wait for the
            // logging calls.
            new Thread(() -> sendLogEvent(context, intent)).start();
        } else {
            LogModule.AssiHome.info("AssistantHomeServiceHelper", "AssistantHome is resumed");
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.samsung.android.bixby.assistanthome.REFRESH_ACTIVITY"));
        }
    }

    /**
     * Cancels any earlier toast first, even when no new one follows. Provision status 2 or 4 shows
     * nothing. The message is chosen by whether the device is a tablet or a phone.
     */
    private static void showUnlockCard(Context context) {
        if (toast != null) {
            toast.cancel();
        }

        boolean isTablet = DeviceInfoUtils.isTablet();

        final int provisionStatus = ProvisionHelper.getProvisionStatus(false);
        if (provisionStatus == 2
                || provisionStatus == 4) {
            return;
        }

        int textRid = isTablet ?
                R.string.assi_home_card_unlock_tablet : R.string.assi_home_card_unlock_phone;

        new Handler(Looper.getMainLooper()).post(() -> {
            // The locale is set on a context created from a copy of the current configuration, not
            // on the caller's context.
            Context localeContext = context.createConfigurationContext(new Configuration(context.getResources().getConfiguration()));
            CommonUtils.setLocale(localeContext, DeviceInfoUtils.getLocale());
            toast = Toast.makeText(localeContext, localeContext.getString(textRid), Toast.LENGTH_LONG);
            toast.show();
        });
    }

    /**
     * Sends the power-off guide broadcast only when all of these hold: the keyguard is unlocked,
     * there is no provision string, the device is a beta device, the trigger source is 0 and the
     * press type is 2. Any failed check returns silently.
     */
    private static void sendPowerOffGuide(Context context, int triggerSourceType, int keyPressType) {
        if (DeviceInfoUtils.isKeyguardLocked(context)) {
            return;
        }

        if (ProvisionDataManager.hasProvisionString()) {
            return;
        }

        if (!DeviceInfoUtils.isBetaDevice()) {
            return;
        }

        if (triggerSourceType != 0) {
            return;
        }
        if (keyPressType != 2) {
            return;
        }

        Intent intent = new Intent("com.samsung.android.bixby.onboarding.action.POWER_OFF_GUIDE");
        // setPackage limits delivery to receivers inside this app's package.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * NEW_TASK with CLEAR_TASK makes home the only activity in its task, clearing whatever that
     * task held before. From a sub activity, the launch sets on_assistant_sub_activity and passes
     * null options, so no custom animation is used. Otherwise it sets from_assistant_home_service
     * and picks the entry-panel animation pair when fromEntryPanel is set.
     */
    private static void startAssistantHomeActivity(
            Context context, boolean isOnSubActivity, boolean fromEntryPanel) {
        LogModule.AssiHome.info("AssistantHomeServiceHelper", "Start assistanthome");

        Intent intent = new Intent(context, AssistantHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        ActivityOptions options = null;
        if (isOnSubActivity) {
            intent.putExtra("on_assistant_sub_activity", true);
        } else {
            intent.putExtra("from_assistant_home_service", true);
            if (fromEntryPanel) {
                options = ActivityOptions.makeCustomAnimation(context,
                        R.anim.assi_home_app_in_enter_from_entry_panel,
                        R.anim.assi_home_app_in_exit_from_entry_panel);
            } else {
                options = ActivityOptions.makeCustomAnimation(context, R.anim.assi_home_app_in_enter,
                        R.anim.assi_home_app_in_exit);
            }
        }

        AssistantHomeUtils.launchIntentWithOptions(context,
                intent,
                (options != null) ? options.toBundle() : null);
    }

    /**
     * Without the discover flag the action runs at once. Otherwise it runs only when the guide
     * reports Continue; a dismissal means it never runs. With a null handler, onReceiveResult runs
     * on whichever thread delivers send.
     */
    private static void startBixby(Context context, boolean isConversationEnabled, Runnable action) {
        // This flag means the guide is needed; nothing has been displayed yet at this point.
        boolean isDialogShown = ProvisionDataManager.isDiscoverDialogNeeded();
        LogModule.AssiHome.info("AssistantHomeServiceHelper",
                "startBixby(conversation: %b, dialog: %b)",
                isConversationEnabled, isDialogShown);

        if (!isDialogShown) {
            action.run();
            return;
        }

        // The guide activity receives the conversation flag, which decides whether its
        // conversation section is visible. The ResultReceiver inside the intent is the only path
        // by which the held action can run later.
        LaunchUtils.startActivity(
                context,
                DiscoverGuideActivity.newGuideIntent(
                        isConversationEnabled,
                        new ResultReceiver(null) {
                            @Override
                            protected void onReceiveResult(int resultCode, Bundle resultData) {
                                // The result code and data are ignored, so any send runs the
                                // action.
                                super.onReceiveResult(resultCode, resultData);

                                LogModule.AssiHome.info("AssistantHomeServiceHelper", "Start Bixby after discover dialog");
                                action.run();
                            }
                        }));
    }

    /**
     * During a call, only the in-call toast is posted and provisioning does not start. Otherwise
     * the START_PROVISION activity is launched with the trigger source and press type it was
     * given.
     */
    private static void startProvision(Context context, int triggerSourceType, int keyPressType) {
        LogModule.AssiHome.info("AssistantHomeServiceHelper", "Start provision");
        if (EdgeCaseUtils.isInCall(context)) {
            new Handler(Looper.getMainLooper()).post(() -> {
                CommonUtils.setLocale(context, DeviceInfoUtils.getLocale());
                Toast.makeText(context, EdgeCaseType.DURING_CALL.getMessage(context), Toast.LENGTH_SHORT).show();
            });
            return;
        }

        Intent intent = new Intent("com.samsung.android.bixby.onboarding.action.START_PROVISION");
        // CLEAR_TOP removes any activities above an existing instance of the target in its task
        // rather than stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("bixby_trigger_source_type", triggerSourceType);
        intent.putExtra("bixby_key_press_type", keyPressType);
        AssistantHomeUtils.launchIntent(context, intent);
    }

    /**
     * Reached from handleCustomKeyPress when no single-press app is configured.
     */
    private static void startSpageComponent(Context context) {
        LogModule.AssiHome.info("AssistantHomeServiceHelper", "Start spage component");
        NewApiWrapper.startSpageService(context, false);
    }
}
