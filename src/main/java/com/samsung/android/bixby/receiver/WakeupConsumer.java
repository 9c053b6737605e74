/*
 * Decides what a wakeup-related intent does and reports whether it was handled. consume runs fixed
 * gates in order: null action, pre-wakeup start, a locked user or a locked DeX screen for
 * WAKEUP_LAUNCH_BIXBY, and interpreter mode. Only after these does it dispatch by action to
 * handleWakeup, BixbyController.launchIntent or startWithEpd. handleWakeup reads the wakeup extras
 * (media state, speech parameters, wakeup and LED state, multi-device and Bluetooth details,
 * screen state) and passes the results to BixbyController.initialize.
 */
package com.samsung.android.bixby.receiver;

import android.app.KeyguardManager;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.widget.Toast;

import com.samsung.android.bixby.agent.StringResourceIds;
import com.samsung.android.bixby.agent.appbridge.data.BixbyContextInfo;
import com.samsung.android.bixby.agent.appbridge.data.MediaContextInfo;
import com.samsung.android.bixby.agent.audio.SpeechParameters;
import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.common.interpret.InterpretModeChecker;
import com.samsung.android.bixby.agent.common.led.LedManager;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.provision.CorePreferenceFacade;
import com.samsung.android.bixby.agent.controller.BixbyController;
import com.samsung.android.bixby.agent.latency.LatencyLogger;
import com.samsung.android.bixby.agent.manager.MediaStateManager;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;

import io.reactivex.Observable;

import java.util.Set;
import java.util.concurrent.TimeUnit;

public class WakeupConsumer {
    /**
     * Returns true when the intent was acted on and false for a null or unrecognised action;
     * intent itself must be non-null because getAction is called on it directly.
     */
    public static boolean consume(Context context, Intent intent, OnDeviceCesConnection consumer) {
        String action = intent.getAction();

        LogModule.CoreSvc.info("WakeupConsumer", "got Intent. action = " + action);
        if (action == null) {
            return false;
        }
        // PRE_WAKEUP_LAUNCH_BIXBY is handled before the lock, DeX and interpreter checks, so it
        // always just starts the controller.
        if (action.equals("com.samsung.android.bixby.action.PRE_WAKEUP_LAUNCH_BIXBY")) {
            BixbyController.getInstance(context).start();
            return true;
        }

        // While the user is locked only device-protected storage is available, so the wakeup is
        // refused: a toast asks the user to unlock and the process is killed after the delay.
        if (action.equals("com.samsung.android.bixby.action.WAKEUP_LAUNCH_BIXBY") && DeviceInfoUtils.isUserLocked(context)) {
            LogModule.CoreSvc.info("WakeupConsumer", "Only device-protected data storage is available");
            showUnlockToast(context);
            killAfterDelay();
            return true;
        }

        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // The same refusal applies on a locked screen in DeX mode; other actions pass through.
        if (DexUtils.isDexModeActive(context) && action.equals("com.samsung.android.bixby.action.WAKEUP_LAUNCH_BIXBY") && keyguardManager.isKeyguardLocked()) {
            DexUtils.showDexToast(context);
            killAfterDelay();
            return true;
        }

        // While interpreting, every remaining action, wakeup-less and EPD included, goes to the
        // interpreter instead of the switch below.
        if (InterpretModeChecker.isInterpreting()) {
            InterpretModeChecker.startInterpret(context, "com.samsung.android.bixby.agent.interpret.VOICE_WAKEUP", intent);
            return true;
        }

        switch (action) {
            case "com.samsung.android.bixby.action.WAKEUP_LAUNCH_BIXBY":
                return handleWakeup(context, intent);
            case "com.samsung.android.bixby.action.WAKEUP_LESS_LAUNCH_BIXBY":
                BixbyController.getInstance(context).launchIntent(context, intent, consumer);
                return true;
            case "com.samsung.android.bixby.action.START_WITH_EPD_BIXBY":
                return startWithEpd(context, intent);
        }

        return false;
    }

    // Kills the own process after a delay of three seconds.
    private static void killAfterDelay() {
        // The kill runs on a new thread when the timer completes; the subscription is not kept, so
        // it cannot be cancelled once scheduled.
        Observable.timer(3000L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.schedulers.Schedulers.newThread())
                .doOnError(Throwable::printStackTrace)
                .doOnComplete(() -> Process.killProcess(Process.myPid()))
                .subscribe();
    }

    static boolean startWithEpd(Context context, Intent intent) {
        LatencyLogger.markKey("WakeupConsumer", "start_with_epd");

        // Defaults when the extras are absent: isPrompt false, sourceType -1 and a
        // NoneSpeechDuration of 4000 ms.
        boolean isPrompt = intent.getBooleanExtra("isPrompt", false);
        int sourceType = intent.getIntExtra("bixby_trigger_source_type", -1);
        int EPDTimoutInMillis = intent.getIntExtra("NoneSpeechDuration", 4000);
        LogModule.CoreSvc.info("WakeupConsumer", "isPrompt : " + isPrompt + " sourceType : " + sourceType);

        BixbyController.getInstance(context).updateState(isPrompt, sourceType, EPDTimoutInMillis);
        return true;
    }

    static boolean handleWakeup(Context context, Intent intent) {
        // The first mark uses the eventTime extra as its timestamp (0 if missing); the second
        // records the current time of handling.
        LatencyLogger.markKeyAt("WakeupConsumer", "voice_wakeup", intent.getLongExtra("eventTime", 0L));
        LatencyLogger.markKey("WakeupConsumer", "wakeup");

        // When isBloomFamilyFolded holds, lockscreen fingerprint auth is started; its result is
        // only logged.
        if (DeviceInfoUtils.isBloomFamilyFolded()) {
            boolean result = DeviceInfoUtils.startLockScreenFingerprintAuth(context);
            LogModule.CoreSvc.info("WakeupConsumer", "Activate lockScreen fingerprint auth: " + result);
        }

        // Defaults passed to initialize when the intent has no extras: no media info or speech
        // parameters, wakeup state -1, no Bluetooth device and screen off.
        MediaContextInfo mediaInfo = null;
        boolean aomWakeup = false;
        BluetoothDevice btDevice = null;
        int wakeupState = -1;
        SpeechParameters speechParams = null;
        boolean isScreenOn = false;

        Bundle extras = intent.getExtras();

        if (extras != null) {
            Set<String> bundleKeys = extras.keySet();

            // Media state is read only when all three keys are present; it then updates the shared
            // context info and MediaStateManager.
            if (bundleKeys.contains("isMusicActive") && bundleKeys.contains("isMediaControlActive") && bundleKeys.contains("mediaPlaybackStateList")) {
                LogModule.CoreSvc.info("WakeupConsumer", "MediaInfo is not empty. Updating Media status");
                mediaInfo = new MediaContextInfo(context);
                mediaInfo.updateFromIntent(intent);
                BixbyContextInfo.updateContextInfo(mediaInfo, context);
                // Update MediaStateManager data
                MediaStateManager.getInstance(context).setMediaInfo(mediaInfo.getActivePlayer(), mediaInfo.getActiveState());
            }

            speechParams = new SpeechParameters(extras);

            String csName = extras.getString("multiDeviceWakeup");
            wakeupState = extras.getInt("WakeupState", -1);
            // LED feedback starts only with IS_HEADLESS_HC enabled, wakeup state 0 and LEDState
            // true.
            if (FeatureFlag.IS_HEADLESS_HC.isEnabled() && wakeupState == 0 && extras.getBoolean("LEDState", false)) {
                LedManager.onWakeupStarted(context);
            }

            if (!TextUtils.isEmpty(csName)) {
                BixbyTracker.trackEvent(TrackingEvent.MULTI_DEVICE_WAKEUP, csName);
            }

            aomWakeup = extras.getBoolean("isAOMWakeup", false);
            btDevice = extras.getParcelable("android.bluetooth.device.extra.DEVICE");

            LogModule.CoreSvc.info("WakeupConsumer", "aomWakeup = " + aomWakeup + ", bluetooth device = " + btDevice);
            if (btDevice != null) {
                String btDeviceName = DeviceInfoUtils.getBluetoothDeviceName(btDevice);
                // The masked address, not the raw one, is what gets stored in preferences and
                // tracked.
                String addr = DeviceInfoUtils.getMaskedBluetoothAddress(btDevice);

                CorePreferenceFacade.setBluetoothDevice(btDeviceName, addr);

                BixbyTracker.trackEvent(TrackingEvent.CONNECTED_DEVICE, btDeviceName);
                BixbyTracker.trackEvent(TrackingEvent.CONNECTED_DEVICE_ID, addr);
            }

            int screen = extras.getInt("display");
            LogModule.CoreSvc.info("WakeupConsumer", "screen state : " + screen);
            // Display values 1, 3 and 4 count as screen on; a missing key reads 0 and, like 2,
            // counts as off.
            isScreenOn = (screen == 1 || screen == 3 || screen == 4);
        }

        // The AOM flag is true only when an AOM wakeup also carries a Bluetooth device; the next
        // flag only says whether a device is present.
        BixbyController.getInstance(context).initialize(context,
                wakeupState,
                speechParams,
                mediaInfo,
                (aomWakeup && btDevice != null),
                (btDevice != null),
                isScreenOn);

        return true;
    }

    static void showUnlockToast(Context context) {
        // The unlock message is formatted with the Bixby Voice name string as its argument.
        Toast.makeText(context, context.getString(StringResourceIds.core_service_unlock_phone,
                context.getString(StringResourceIds.core_service_bixby_voice)), Toast.LENGTH_LONG)
                .show();
    }
}
