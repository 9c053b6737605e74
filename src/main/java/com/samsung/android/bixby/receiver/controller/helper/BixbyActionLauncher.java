/*
 * Starts the activities and services behind each assistant-key action. launchAction is the entry
 * point: it first closes the forced-listening activity, then opens the assistant home, a
 * user-chosen app, or nothing. A custom-app launch passes a keyguard check, an edge-case check, a
 * press-type check and a settings lookup before a package or component is resolved. Activity
 * starts made through this class's startActivity notify the shared launch listener on success.
 * Custom launches that reach a start send an analytics screen event keyed by press count.
 */
package com.samsung.android.bixby.receiver.controller.helper;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.samsung.android.bixby.agent.R;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.samsunganalytics.SamsungAnalyticsUILog;
import com.samsung.android.bixby.agent.edgecase.EdgeCase;
import com.samsung.android.bixby.agent.edgecase.EdgeCaseChecker;
import com.samsung.android.bixby.agent.impl.ForcedListeningActivityManager;
import com.samsung.android.bixby.receiver.controller.helper.invokehandler.keyhandler.AbstractBixbyKeyEventListener;

import java.util.Locale;

/**
 * Class responsible for launching various Bixby Actions.
 */

public class BixbyActionLauncher {
    public final Context mAppContext;
    /**
     * May be null; startActivity checks it before each notification.
     */
    public final ActionLaunchHelper.BixbyActionLaunchListener mBixbyActionLaunchListener;

    /**
     * Opens the assistant home screen
     *
     * @param context           Context instance
     * @param bundle            extras for the launch intent
     */
    public static void toggleAssistantHome(Context context, Bundle bundle) {
        Log.CoreSvc.i("BixbyActionLauncher", "toggleAssistantHome");
        Intent intent;

        // Resolved by action string rather than by class name, and CLEAR_TOP clears activities
        // above an existing instance instead of stacking a new one.
        intent = new Intent();
        intent.setAction("com.samsung.android.bixby.wear.action.MAIN_SCREEN");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        // Goes through LaunchUtils rather than this class's startActivity, so the launch listener
        // is not notified.
        LaunchUtils.startActivity(context, intent);
    }

    /* check if valid to launch app or not */
    public static boolean isValidToLaunchApp(Bundle data) {
        // A null bundle, or one without the press-type key, is rejected before the key is read.
        if(data == null || !data.containsKey("bixby_key_press_type")){
            Log.CoreSvc.i("BixbyActionLauncher", "Bundle is not valid");
            return false;
        }

        int pressType = data.getInt("bixby_key_press_type");
        // Press types 0 and 2 are rejected and any other value passes, for example 1 for a single
        // press, or 3, which launchCustomApp later treats as a double press.
        switch(pressType){
            case 0:
            case 2:
                Log.CoreSvc.i("BixbyActionLauncher", "Bundle holds invalid key type");
                return false;
            default:
                break;
        }
        return true;
    }

    public BixbyActionLauncher(Context context,
                        ActionLaunchHelper.BixbyActionLaunchListener bixbyActionLaunchListener) {
        mAppContext = context;
        mBixbyActionLaunchListener = bixbyActionLaunchListener;
    }

    /**
     * Launches Action based on its Type
     *
     * @param actionType {@link AbstractBixbyKeyEventListener.ActionType}
     */
    public void launchAction(AbstractBixbyKeyEventListener.ActionType actionType, Bundle data) {
        // Runs for every action type, including NONE, so a key press always closes the
        // forced-listening activity first.
        ForcedListeningActivityManager.getInstance().killForcedListeningActivity(mAppContext);
        switch (actionType) {
            case VOICE_MAIN:
                launchVoiceMain(data);
                break;
            case CUSTOM_APP:
                launchCustomApp(data);
                break;
            case NONE:
                doNothing();
                break;
            default:
                // Do nothing.
                break;
        }
    }

    public final void launchVoiceMain(Bundle data) {
        // Any edge case found for a short press blocks the launch and is handed to the checker's
        // error handler instead.
        EdgeCase edgeCase = EdgeCaseChecker.getEdgeCaseInShortPress(mAppContext);
        if (edgeCase == EdgeCase.NO_EDGE_CASE) {
            toggleAssistantHome(mAppContext, data);
        } else {
            EdgeCaseChecker.handleEdgeCaseError(mAppContext, edgeCase);
        }
    }

    public final void showToastUnlockToUseBixbyKey() {
        // Posting with zero delay to the main looper moves the toast onto the main thread even
        // when this is called from another thread.
        Handler handler = new Handler(Looper.getMainLooper());
        // The locale is swapped around the toast so the message uses the system language, then
        // restored from the assistant's locale setting.
        handler.postDelayed(() -> {
            // Temporarily change locale to System locale
            applySystemLocale();

            // Show Toast
            Toast.makeText(mAppContext, R.string.core_service_unlock_phone_to_use_bixby_key, Toast.LENGTH_LONG).show();

            // Retrieve Bixby locale
            applyBixbyLocale();
        }, 0);
    }

    public final void applySystemLocale() {
        CommonUtils.setContextLocale(mAppContext, DeviceInfoUtils.getSystemLocale());
    }

    public final void applyBixbyLocale() {
        // If the stored language tag is empty, the context keeps the system locale that was
        // applied before.
        String bixbyLanguageTag = SettingsDataManager.getString("bixby_locale");
        if (!TextUtils.isEmpty(bixbyLanguageTag)) {
            CommonUtils.setContextLocale(mAppContext, Locale.forLanguageTag(bixbyLanguageTag));
        }
    }

    public final void launchSpageService() {
        Log.CoreSvc.i("BixbyActionLauncher", "Start spage component");
        // Started as a service, not through startActivity, so the launch listener is not notified.
        NewApiWrapper.startSpageService(mAppContext, true);
    }

    public final void launchBixbyVision() {
        // Sent as an implicit intent with CLEAR_TOP; startActivity adds NEW_TASK.
        Intent launchBixbyVision = new Intent("samsung.intentfilter.visionintelligence.camera");
        launchBixbyVision.putExtra("LAUNCH_MODE", 13);
        launchBixbyVision.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(launchBixbyVision);
    }

    public final void launchReminder() {
        Intent launchReminder = new Intent(Intent.ACTION_VIEW);
        launchReminder.putExtra("launch_reminder_from_bixby_key", true);
        // The data URI carries only a scheme, so the target is chosen by scheme.
        Uri uri = new Uri.Builder().scheme("reminder").build();
        launchReminder.setData(uri);
        CommonUtils.addCustomAppLaunchFlag(launchReminder, mAppContext, "com.samsung.android.app.reminder");
        startActivity(launchReminder);
    }

    public final boolean checkAndLaunchSamsungNonLauncherApp(String packageName) {
        // Three packages get dedicated launches and return true; any other name returns false, so
        // the caller builds a launcher intent. A null name would throw here, and launchCustomApp's
        // empty check prevents that.
        switch (packageName) {
            case "com.samsung.android.app.spage":
                launchSpageService();
                return true;
            case "com.samsung.android.visionintelligence":
                launchBixbyVision();
                return true;
            case "com.samsung.android.app.reminder":
                launchReminder();
                return true;
            default:
                break;
        }
        return false;
    }

    public final void launchCustomApp(Bundle data) {
        Log.CoreSvc.i("BixbyActionLauncher", "launchCustomApp()");
        // A locked keyguard stops the launch before any other check and only shows the unlock
        // toast.
        if(DeviceInfoUtils.isKeyguardLocked(mAppContext)){
            showToastUnlockToUseBixbyKey();
            Log.CoreSvc.i("BixbyActionLauncher", "Device is locked. CustomApp Launch is blocked.");
            return;
        }

        EdgeCase edgeCase = EdgeCaseChecker.getEdgeCaseInShortPress(mAppContext);
        if(edgeCase == EdgeCase.NO_EDGE_CASE) {

            // The bundle is validated only after the edge-case check passes, so edge cases are
            // reported even for an invalid bundle.
            if(!isValidToLaunchApp(data)){
                return;
            }

            // Only press type 1 counts as single; any other accepted value, such as 3, reads the
            // double-press setting.
            boolean isPressedOnce = data.getInt("bixby_key_press_type") == 1;
            String targetPackageName;

            targetPackageName = getAppPkgNameForBixbyKey(isPressedOnce);

            if (TextUtils.isEmpty(targetPackageName)) {
                Log.CoreSvc.i("BixbyActionLauncher", "launchCustomApp, targetPackageName is empty");
                return;
            }
            Log.CoreSvc.i("BixbyActionLauncher", "launchCustomApp, targetPackageName = " + targetPackageName);

            if (checkAndLaunchSamsungNonLauncherApp(targetPackageName)) {
                logSamsungAnalyticsUi(AbstractBixbyKeyEventListener.ActionType.CUSTOM_APP, isPressedOnce);
            } else {
                Intent launchIntent = null;
                // The setting holds either "package" or "package/activity"
                if (targetPackageName.split("/").length > 1) {
                    // For example, com.example/com.example.Main gives package com.example and
                    // class com.example.Main. The package alone is kept for the launch flags
                    // below, and any parts after a second slash are ignored.
                    String[] targetComponentName = targetPackageName.split("/");
                    targetPackageName = targetComponentName[0];
                    launchIntent = new Intent(Intent.ACTION_MAIN)
                            .addCategory(Intent.CATEGORY_LAUNCHER)
                            .setComponent(new ComponentName(targetComponentName[0], targetComponentName[1]))
                            .setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                } else {
                    // A bare package uses the package manager's launch intent, which is null when
                    // the package has no launcher activity or is not installed.
                    launchIntent = mAppContext.getPackageManager().getLaunchIntentForPackage(targetPackageName);
                }

                // With no intent, nothing is started and no analytics event is sent.
                if (launchIntent == null) {
                    return;
                }
                CommonUtils.addCustomAppLaunchFlag(launchIntent, mAppContext, targetPackageName);
                startActivity(launchIntent);
                logSamsungAnalyticsUi(AbstractBixbyKeyEventListener.ActionType.CUSTOM_APP, isPressedOnce);
            }
        }else{
            EdgeCaseChecker.handleEdgeCaseError(mAppContext, edgeCase);
        }
    }

    public void launchVoiceMainForOdt(Bundle data){
        Intent intent = new Intent();
        // Targets a fixed activity class in this app by name. The whole bundle is nested under one
        // extra rather than copied key by key.
        intent.setClassName(mAppContext, "com.samsung.android.bixby.wear.WearHomeMainActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("authentication", data);
        LaunchUtils.startActivity(mAppContext, intent);
    }

    public final void startActivity(Intent intent){
        try {
            // NEW_TASK is required by Android when starting an activity from a context that is not
            // an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mAppContext.startActivity(intent);

            // The listener fires only when the start did not throw; a missing activity is logged
            // and swallowed, and the listener stays silent.
            if (mBixbyActionLaunchListener != null) {
                mBixbyActionLaunchListener.onCustomAppLaunch();
            }
        } catch (ActivityNotFoundException e) {
            Log.CoreSvc.e("BixbyActionLauncher", e.getMessage());
        }
    }

    public final String getAppPkgNameForBixbyKey(boolean isPressedOnce) {
        if (isPressedOnce) {
            // Either setting may hold a package name or a package/activity string, which
            // launchCustomApp parses; an empty value stops the launch.
            return SettingsDataManager.getString("custom_bixby_key_app_single_press");
        } else {
            return SettingsDataManager.getString("custom_bixby_key_app_double_press");
        }
    }

    public final void doNothing() {
        Log.CoreSvc.i("BixbyActionLauncher", "doNothing()");
    }



    public final void logSamsungAnalyticsUi(AbstractBixbyKeyEventListener.ActionType launchType, boolean isPressedOnce) {
        String eventId = "260";
        String screenId;
        // Each press count maps to its own screen id, with a separate pair for other launch types;
        // the callers in this class pass only CUSTOM_APP.
        if(launchType == AbstractBixbyKeyEventListener.ActionType.CUSTOM_APP) {
           screenId = isPressedOnce ? "2400"
                    : "2401";
        }else{
            screenId = isPressedOnce ? "2402"
                    : "2403";
        }

        SamsungAnalyticsUILog.sendScreenEventLog(eventId, screenId);
    }
}
