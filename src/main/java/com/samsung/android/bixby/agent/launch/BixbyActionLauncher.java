/*
 * Carries out the action chosen for a Bixby key press. launchAction is the entry point and sends
 * each KeyMode to a routine that opens the assistant home service, runs a stored quick command
 * through the listener, launches a configured app, torch or back key, or starts provisioning. The
 * quick command and custom app routines share one gate: an edge case from EdgeCaseChecker or a
 * locked keyguard stops them before the press bundle is checked. The press type in the bundle
 * picks the single- or double-press preference. Successful launches are logged to analytics, and
 * activity starts are also reported to the listener.
 */
package com.samsung.android.bixby.agent.launch;

import android.app.Instrumentation;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import com.samsung.android.bixby.agent.StringResourceIds;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.EdgeCaseUtils;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.wakeup.key.KeyHandlerBase;
import com.samsung.android.bixby.agent.edgecase.EdgeCaseChecker;
import com.samsung.android.bixby.agent.edgecase.EdgeCaseType;

import java.util.Locale;

public class BixbyActionLauncher {
    private static final String TAG = "BixbyActionLauncher";

    private final Context context;
    private final BixbyKeyHandler.QuickCommandListener listener;
    private final BixbyKeyHandler.ReadyChecker quickCommandChecker;

    /**
     * Both collaborators may be null, as this constructor passes them. Without a listener, quick
     * commands are dropped and app launches are not reported; without a checker, the
     * already-running check is skipped.
     */
    public BixbyActionLauncher(Context context) {
        this(context, null, null);
    }

    public BixbyActionLauncher(Context context, BixbyKeyHandler.QuickCommandListener listener, BixbyKeyHandler.ReadyChecker checker) {
        this.context = context;
        this.listener = listener;
        this.quickCommandChecker = checker;
    }

    public void launchAction(KeyHandlerBase.KeyMode keyMode, Bundle bundle) {
        // In headless HomeController builds every key mode is bypassed. With speech mode on,
        // provisioning runs for the current status; otherwise the no-network edge case is shown.
        if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            if (EdgeCaseUtils.isSpeechModeOn(context)) {
                LogModule.CoreSvc.info(TAG, "Do not launchAction in Headless HomeController ");
                ProvisionHelper.startProvisionForStatus(ProvisionHelper.getProvisionStatus(false));
            } else {
                EdgeCaseChecker.showEdgeCase(context, EdgeCaseType.NO_NETWORK_HC);
            }
            return;
        }

        // NONE only logs, and any mode not listed is silently ignored.
        switch (keyMode) {
            case VOICE_MAIN:
                launchVoiceMain(bundle);
                break;

            case QUICK_COMMAND:
                launchQuickCommand(bundle);
                break;

            case CUSTOM_APP:
                launchCustomApp(bundle);
                break;

            case PROVISION:
                startProvision();
                break;

            case NONE:
                doNothing();
                break;

            default:
                break;
        }
    }

    void launchVoiceMain(Bundle bundle) {
        // Any edge case found for a short press is shown instead of opening the assistant home;
        // only NO_EDGE_CASE lets the launch through.
        EdgeCaseType edgeCase = EdgeCaseChecker.getEdgeCaseInShortPress(context);
        if (edgeCase != EdgeCaseType.NO_EDGE_CASE) {
            EdgeCaseChecker.showEdgeCase(context, edgeCase);
        } else {
            toggleAssistantHome(context, bundle);
        }
    }

    void toggleAssistantHome(Context context, Bundle bundle) {
        LogModule.CoreSvc.info(TAG, "toggleAssistantHome");

        Intent bixbyHomeIntent = new Intent();
        bixbyHomeIntent.setClassName(context, "com.samsung.android.bixby.assistanthome.AssistantHomeService");

        // A null bundle is replaced so both keys can still be filled in. A non-null caller bundle
        // is changed in place.
        if (bundle == null) {
            bundle = new Bundle();
        }

        // Defaults of 0 are written only when a key is missing, so values the caller set are kept.
        if (!bundle.containsKey("bixby_trigger_source_type")) {
            bundle.putInt("bixby_trigger_source_type", 0);
        }
        if (!bundle.containsKey("bixby_key_press_type")) {
            bundle.putInt("bixby_key_press_type", 0);
        }
        bixbyHomeIntent.putExtras(bundle);
        LaunchUtils.startServiceSafely(context, bixbyHomeIntent);
    }

    void launchQuickCommand(Bundle bundle) {
        LogModule.CoreSvc.info(TAG, "launchQuickCommand()");

        EdgeCaseType edgeCase = EdgeCaseChecker.getEdgeCaseInShortPress(context);
        // The edge case is computed before the lock check. A locked keyguard blocks the press with
        // the unlock toast unless the edge case is KEYGUARD_LOCKED_ON_DEX, which is then shown
        // like any other edge case. When the device is unlocked, any edge case other than
        // NO_EDGE_CASE is shown and ends the call.
        if (edgeCase == EdgeCaseType.KEYGUARD_LOCKED_ON_DEX || !DeviceInfoUtils.isKeyguardLocked(context)) {
            if (edgeCase != EdgeCaseType.NO_EDGE_CASE) {
                EdgeCaseChecker.showEdgeCase(context, edgeCase);
                return;
            }
        } else {
            showUnlockMessage();
            LogModule.CoreSvc.info(TAG, "Device is locked. QuickCommand Launch is blocked.");
            return;
        }

        // BixbyKeyHandler supplies hasQuickCommand as this checker, so a new quick command is not
        // started while the device command controller reports one as active.
        if (quickCommandChecker != null && quickCommandChecker.isReady()) {
            LogModule.CoreSvc.info(TAG, "Quick command is already ready ro running");
            return;
        }

        if (!isValidPressBundle(bundle)) {
            return;
        }

        // Only press type 1 counts as single press. isValidPressBundle has already rejected 0 and
        // 2, so any other value, for example 3, selects the double-press preference.
        boolean isSinglePress = bundle.getInt("bixby_key_press_type") == 1;
        String value = getQuickCommandName(isSinglePress);
        // An empty stored name or a missing listener ends the call without logging. The value
        // argument passed on is always null here.
        if (TextUtils.isEmpty(value) || listener == null) return;

        listener.onQuickCommand(value, null);
        logLaunch(KeyHandlerBase.KeyMode.QUICK_COMMAND, isSinglePress);
    }

    void launchCustomApp(Bundle bundle) {
        LogModule.CoreSvc.info(TAG, "launchCustomApp()");
        EdgeCaseType edgeCase = EdgeCaseChecker.getEdgeCaseInShortPress(context);
        // This is the same lock and edge-case gate as in launchQuickCommand, so the two must be
        // kept in step.
        if (edgeCase == EdgeCaseType.KEYGUARD_LOCKED_ON_DEX || !DeviceInfoUtils.isKeyguardLocked(context)) {
            if (edgeCase != EdgeCaseType.NO_EDGE_CASE) {
                EdgeCaseChecker.showEdgeCase(context, edgeCase);
                return;
            }
        } else {
            showUnlockMessage();
            LogModule.CoreSvc.info(TAG, "Device is locked. CustomApp Launch is blocked.");
            return;
        }

        if (!isValidPressBundle(bundle)) {
            return;
        }

        boolean isSinglePress = bundle.getInt("bixby_key_press_type") == 1;
        // The stored string is tried first as one of the system apps in launchSystemApp, then as
        // the torch token, then as a package name or a package/class pair, and last as BACK_KEY.
        String targetPackageName = getCustomAppPackage(isSinglePress);
        if (TextUtils.isEmpty(targetPackageName)) {
            LogModule.CoreSvc.info(TAG, "launchCustomApp, targetPackageName is empty");
            return;
        }

        LogModule.CoreSvc.info(TAG, "launchCustomApp, targetPackageName = " + targetPackageName);
        if (launchSystemApp(targetPackageName)) {
            logLaunch(KeyHandlerBase.KeyMode.CUSTOM_APP, isSinglePress);
            return;
        }

        // The torch is handled only when the device reports a camera flash; otherwise "torch"
        // falls through, finds no launch intent and does nothing.
        if ("torch".equals(targetPackageName) && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            // A dedicated HandlerThread receives the torch callback. The callback quits it after
            // the first change it sees, so each press toggles the torch once.
            HandlerThread handlerThread = new HandlerThread(TAG);
            handlerThread.start();
            CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            // Registering delivers the current torch state to the callback. The callback
            // unregisters itself and sets the opposite state, so a torch that is off turns on and
            // one that is on turns off.
            cameraManager.registerTorchCallback(new CameraManager.TorchCallback() {
                @Override
                public void onTorchModeChanged(String cameraId, boolean enabled) {
                    super.onTorchModeChanged(cameraId, enabled);
                    cameraManager.unregisterTorchCallback(this);

                    LogModule.CoreSvc.info(TAG, "onTorchModeChanged " + cameraId + "/" + enabled);
                    NewApiWrapper.setTorchMode(context, cameraId, !enabled, currentBrightnessLevel(context));
                    handlerThread.quit();
                }

                private int currentBrightnessLevel(Context context) {
                    // A missing setting reads as 0, which matches no table entry and so yields the
                    // default level.
                    return toLevel(Settings.System.getInt(context.getContentResolver(), "Flashlight_brightness_level", 0));
                }

                // Maps the stored flashlight brightness value to its level index
                private int toLevel(int brightness) {
                    int[] brightnessTable = {
                            1001,
                            1002,
                            1004,
                            1006,
                            1009
                    };

                    final int defaultLevel = 2;

                    // This is a linear search. A stored value equal to the third entry returns 2
                    // and one equal to the fourth returns 3; any unmatched value returns
                    // defaultLevel, also 2.
                    for (int i = 0; i < brightnessTable.length; i++) {
                        if (brightness == brightnessTable[i]) {
                            return i;
                        }
                    }

                    return defaultLevel;
                }
            }, new Handler(handlerThread.getLooper()));
            // The launch is logged as soon as the callback is registered, before the torch has
            // actually changed.
            logLaunch(KeyHandlerBase.KeyMode.CUSTOM_APP, isSinglePress);
            return;
        }

        Intent intent;
        // Example: "pkg/pkg.Main" splits into "pkg" and "pkg.Main", which gives an explicit
        // launcher intent, and the name is then cut to "pkg" so the task lookup below uses the
        // package. A name without a slash uses the package manager's launch intent, which is null
        // for an unknown package.
        String[] components = targetPackageName.split("/");
        if (components.length > 1) {
            intent = new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER)
                    .setComponent(new ComponentName(components[0], components[1]))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            targetPackageName = components[0];
        } else {
            intent = context.getPackageManager().getLaunchIntentForPackage(targetPackageName);
        }

        if (intent == null) {
            // With no launch intent, only the BACK_KEY token does anything. The back key is sent
            // on a new thread because sendBackKey throws on the main looper.
            if (TextUtils.equals(targetPackageName, "BACK_KEY")) {
                new Thread(this::sendBackKey).start();
            }
            return;
        }

        CommonUtils.attachTaskIdForPackage(intent, context, targetPackageName);
        startIntent(intent);
        logLaunch(KeyHandlerBase.KeyMode.CUSTOM_APP, isSinglePress);
    }

    void launchVisionCamera() {
        Intent cameraIntent = new Intent();
        cameraIntent.setAction("samsung.intentfilter.visionintelligence.camera");
        cameraIntent.putExtra("LAUNCH_MODE", 13);
        // CLEAR_TOP is set here, and startIntent adds NEW_TASK on top of it.
        cameraIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startIntent(cameraIntent);
    }

    void launchReminder() {
        Intent reminder_launch = new Intent(Intent.ACTION_VIEW);
        reminder_launch.putExtra("launch_reminder_from_bixby_key", true);
        reminder_launch.setData(new Uri.Builder().scheme("reminder").build());
        CommonUtils.attachTaskIdForPackage(reminder_launch, context, "com.samsung.android.app.reminder");
        startIntent(reminder_launch);
    }

    /**
     * Returns true, after starting the app, only for the three package names below, which tells
     * launchCustomApp to stop. The caller has already ruled out an empty name.
     */
    boolean launchSystemApp(String packageName) {
        switch (packageName) {
            case "com.samsung.android.app.spage":
                startSpage();
                return true;
            case "com.samsung.android.visionintelligence":
                launchVisionCamera();
                return true;
            case "com.samsung.android.app.reminder":
                launchReminder();
                return true;
            default:
                return false;
        }
    }

    void startSpage() {
        LogModule.CoreSvc.info(TAG, "Start spage component");
        NewApiWrapper.startSpageService(context, true);
    }

    void doNothing() {
        LogModule.CoreSvc.info(TAG, "doNothing()");
    }

    void startProvision() {
        ProvisionHelper.startProvision();
    }

    void startIntent(Intent intent) {
        try {
            // NEW_TASK is added so the start works from a context that is not an Activity. The
            // listener is told only after startActivity returns; a missing activity is logged and
            // not reported.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            if (listener != null) {
                listener.onAppLaunched();
            }
        } catch (ActivityNotFoundException e) {
            LogModule.CoreSvc.error(TAG, e.getMessage());
        }
    }

    String getCustomAppPackage(boolean isSinglePress) {
        return isSinglePress ?
                SettingsDataManager.getStringPreference("custom_bixby_key_app_single_press") :
                SettingsDataManager.getStringPreference("custom_bixby_key_app_double_press");
    }

    String getQuickCommandName(boolean isSinglePress) {
        return isSinglePress ?
                SettingsDataManager.getStringPreference("custom_bixby_key_quick_command_single_press") :
                SettingsDataManager.getStringPreference("custom_bixby_key_quick_command_double_press");
    }

    void sendBackKey() {
        // sendKeyDownUpSync waits for the event to be handled, so this guard rejects the main
        // thread; that is why launchCustomApp calls the method from a new Thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new RuntimeException("This method must be called in non UI Thread");
        }
        Instrumentation instrumentation = new Instrumentation();
        instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
        instrumentation.setInTouchMode(true);
    }

    void showUnlockMessage() {
        // Posting to the main looper, even with zero delay, makes the toast appear on the main
        // thread whatever thread the key event arrived on.
        new Handler(Looper.getMainLooper()).postDelayed(this::showUnlockToast, 0);
    }

    private void showUnlockToast() {
        // The toast text is resolved in the device locale, and the context is then set back to the
        // stored bixby locale. If no bixby locale is stored, the device locale stays in effect.
        resetLocale();
        Toast.makeText(context, StringResourceIds.core_service_unlock_phone_to_use_bixby_key, Toast.LENGTH_LONG).show();
        restoreLocale();
    }

    void resetLocale() {
        CommonUtils.setLocale(context, DeviceInfoUtils.getLocale());
    }

    void restoreLocale() {
        String bixbyLocale = SettingsDataManager.getStringPreference("bixby_locale");
        if (!TextUtils.isEmpty(bixbyLocale)) {
            CommonUtils.setLocale(context, Locale.forLanguageTag(bixbyLocale));
        }
    }

    boolean isValidPressBundle(Bundle bundle) {
        // A missing bundle or a missing press type rejects the press. Values 0 and 2 are also
        // rejected, and every other value passes.
        if (bundle == null || !bundle.containsKey("bixby_key_press_type")) {
            LogModule.CoreSvc.info(TAG, "Bundle is not valid");
            return false;
        }

        int pressType = bundle.getInt("bixby_key_press_type");

        if (pressType != 2 && pressType != 0) {
            return true;
        }

        LogModule.CoreSvc.info(TAG, "Bundle holds invalid key type");
        return false;
    }

    void logLaunch(KeyHandlerBase.KeyMode keyMode, boolean isSinglePress) {
        // CUSTOM_APP maps to 2400 for a single press and 2401 for a double press. Any other mode,
        // in practice QUICK_COMMAND, maps to 2402 or 2403, and all of them use screen 260.
        String detailEvent = keyMode == KeyHandlerBase.KeyMode.CUSTOM_APP
                ? isSinglePress ? "2400" : "2401"
                : isSinglePress ? "2402" : "2403";

        AnalyticsUiLog.logScreenEvent("260", detailEvent);
    }
}
