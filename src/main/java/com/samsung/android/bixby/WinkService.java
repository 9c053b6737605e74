/*
 * Started service that receives key presses as intents, either real KeyEvents or mock ones built
 * from extras, and passes them to the agent controller. onCreate raises process importance, may
 * start a foreground notification on a worker thread, and fetches the controller. Each start
 * command tells keyInteractor whether the process is important, then lets the wakeup and
 * conversation consumers try the intent before decoding a key. While storage is user-locked, a key
 * only shows a toast and the process is killed after a delay; otherwise the key goes to
 * dispatchKey. A first wink-key press subscribes to long-press events, which can start the
 * foreground notification.
 */
package com.samsung.android.bixby;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.samsung.android.bixby.agent.AgentController;
import com.samsung.android.bixby.agent.DrawableResourceIds;
import com.samsung.android.bixby.agent.ColorResources;
import com.samsung.android.bixby.agent.StringResourceIds;
import com.samsung.android.bixby.agent.common.interpret.InterpretModeChecker;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.AppComponents.NotificationChannel2;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.controller.BixbyController;
import com.samsung.android.bixby.agent.launch.UnbindListener;
import com.samsung.android.bixby.agent.event.DefaultEventBus;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.session.EmptyVoiceEvent;
import com.samsung.android.bixby.agent.latency.LatencyLogger;
import com.samsung.android.bixby.agent.location.util.Vendor;
import com.samsung.android.bixby.agent.performance.ImportanceLevel;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.receiver.ConversationConsumer;
import com.samsung.android.bixby.receiver.WakeupConsumer;

import dagger.android.DaggerService;

import javax.inject.Inject;

public class WinkService extends DaggerService {
    private static final String TAG = "WinkService";
    private static final String EXTRA_INTERACTIVE = "INTERACTIVE";
    private static final String EXTRA_MOCKTEST_FP = "UNLOCKFP";
    private static final String EXTRA_MOCKTEST_WINK = "MOCKTEST_WINK";
    private static final String EXTRA_MOCKTEST_POWER = "MOCKTEST_POWER";
    private static final String EXTRA_KEYACTION = "KEYACTION";
    static final String EXTRA_KEYEVENT = "KEYEVENT";
    static final String EXTRA_RESULT_BY_POWER = "RESULT_BY_POWER";
    /**
     * Returned when RESULT_BY_POWER is absent. It is not 1, so isFirstKeyDown can still pass, and
     * not above 0, so the power branch of isPowerKeyEvent fails.
     */
    private static final int EPD_INVALID = -1000;
    private static final int NOTIFICATION_ID = 101;

    /**
     * Delay, in milliseconds, before the process is killed after a key arrives while user-locked.
     */
    private static final long KILL_PROCESS_DELAY_MILLIS = 3000L;

    @Inject
    OnDeviceCesConnection keyInteractor;

    private AgentController bixbyAgent;
    /**
     * Written by enableProcessImportant and disableProcessImportant; read in onStartCommand and
     * onLongPress.
     */
    private ImportanceLevel importantState = ImportanceLevel.NOT_SET;
    private ConversationConsumer keyReceiver;
    /**
     * Read and written only inside synchronized methods, because startForegroundNotification runs
     * on a worker thread.
     */
    private boolean foregroundStarted;
    private Handler mainHandler;
    /**
     * Non-null exactly while subscribed; this guards against subscribing twice and lets the same
     * object be unsubscribed.
     */
    private Subscriber<EmptyVoiceEvent> longPressListener;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused; the service works only through start commands.
        return null;
    }

    @Override
    public void onCreate() {
        LogModule.CoreSvc.info(TAG, "/PERF/performance WinkService.onCreate() start");
        super.onCreate();
        enableProcessImportant();
        if (FeatureFlag.IS_KEEP_SERVICE_ALIVE.isEnabled()) {
            // Runs on a new thread, so onCreate returns before startForeground finishes.
            startForegroundAsync();
        }
        mainHandler = new Handler(getMainLooper());
        keyReceiver = new ConversationConsumer();
        bixbyAgent = BixbyController.getInstance(getApplicationContext());
        LogModule.CoreSvc.info(TAG, "/PERF/performance WinkService.onCreate() end");
    }

    @Override
    public void onDestroy() {
        LogModule.CoreSvc.info(TAG, "performance WinkService.onDestroy()");
        disableProcessImportant();
        stopForegroundNotification();
        unsubscribeWinkKeyLongPress();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogModule.CoreSvc.info(TAG, "/PERF/performance WinkService.onStartCommand() start");
        // Sends the importance reached in onCreate again on every start command.
        keyInteractor.onSettingChanged(getApplicationContext(),
                importantState == ImportanceLevel.IMPORTANT);
        if (bixbyAgent != null) {
            // A listener is added on each start, each holding its own startId. stopSelf(startId)
            // stops the service only if no newer start has arrived, and the listener then removes
            // itself.
            bixbyAgent.setListener(new UnbindListener() {
                @Override
                public void onUnbind() {
                    stopSelf(startId);
                    bixbyAgent.removeListener(this);
                }
            });
        }
        if (intent == null) {
            // A sticky restart delivers a null intent; only the setting update and the listener
            // above run then.
            LogModule.CoreSvc.error(TAG, "onStartCommand() called, but intent is null.");
        } else {
            handleStartCommand(intent);
        }
        // Sticky only when IS_KEEP_SERVICE_ALIVE is on, the same flag that starts the foreground
        // notification in onCreate.
        if (FeatureFlag.IS_KEEP_SERVICE_ALIVE.isEnabled()) {
            LogModule.CoreSvc.info(TAG, "/PERF/performance WinkService.onStartCommand() end, START_STICKY");
            return START_STICKY;
        } else {
            LogModule.CoreSvc.info(TAG, "/PERF/performance WinkService.onStartCommand() end, START_NOT_STICKY");
            return START_NOT_STICKY;
        }
    }

    void handleStartCommand(final Intent intent) {
        LogModule.CoreSvc.info(TAG, "performance onStartCommand()");
        // Taken before any consumer runs, so the latency mark reflects when the command arrived.
        long keyTime = SystemClock.uptimeMillis();
        // An intent without an action is marked only if it decodes to a first key down. Any action
        // containing "PRE_" is never marked.
        if (intent.getAction() == null) {
            if (isPowerKeyIntent(intent)) {
                LatencyLogger.markKeyAt(TAG, "on_start_command", keyTime);
            }
        } else if (!intent.getAction().contains("PRE_")) {
            LatencyLogger.markKeyAt(TAG, "on_start_command", keyTime);
        }
        // The wakeup consumer goes first and the conversation consumer second; the first one that
        // consumes the intent ends handling.
        if (WakeupConsumer.consume(getApplicationContext(), intent, keyInteractor)) {
            return;
        }
        if (keyReceiver.consume(getApplicationContext(), intent)) {
            return;
        }
        final KeyEvent keyEvent = getKeyEvent(intent);
        int resultByPower = getPowerResult(intent);
        // While interpreting, a key press is redirected to the interpreter before any release or
        // dispatch.
        if ((keyEvent != null) && InterpretModeChecker.isInterpreting()) {
            InterpretModeChecker.startInterpret(this,
                    "com.samsung.android.bixby.agent.interpret.BIXBY_KEY_PRESSED", intent);
            return;
        }
        if (intent.hasExtra(EXTRA_MOCKTEST_FP)) {
            bixbyAgent.release();
        }
        if (keyEvent == null) {
            LogModule.CoreSvc.error(TAG, "keyEvent is null");
        } else {
            // Checked before the KEY_COMBINATION override, so the power_key mark uses the original
            // result.
            if (isFirstKeyDown(keyEvent, resultByPower)) {
                LatencyLogger.markKeyAt(TAG, "power_key", keyEvent.getEventTime());
            }
            if (intent.getBooleanExtra("KEY_COMBINATION", false)) {
                LogModule.CoreSvc.info(TAG, "key combination - volume down & powerkey long press");
                // Forcing 0 makes isPowerKeyEvent's power branch fail and keeps isFirstKeyDown
                // true for a first key down.
                resultByPower = 0;
            }
            boolean screenState = getScreenState(intent);
            // With only device-protected storage, the key is never dispatched. Only a wink or
            // power key gets the toast, but every key here schedules the kill.
            if (DeviceInfoUtils.isUserLocked(this)) {
                LogModule.CoreSvc.info(TAG, "Only device-protected data storage is available");
                if (isPowerKeyEvent(keyEvent, resultByPower)) {
                    showUnlockToast();
                }
                LogModule.CoreSvc.info(TAG, "kill Bixby Process");
                mainHandler.postDelayed(() -> android.os.Process.killProcess(android.os.Process.myPid()),
                        KILL_PROCESS_DELAY_MILLIS);
            } else {
                // Unlike the power_key mark, this one uses the current time rather than the event
                // time.
                if (isFirstKeyDown(keyEvent, resultByPower)) {
                    LatencyLogger.markKey(TAG, "wink_service");
                }
                // Only the first down of the wink key subscribes; repeats and other keys do not.
                if (isPowerKeyDown(keyEvent)) {
                    subscribeWinkKeyLongPress();
                }
                bixbyAgent.dispatchKey(keyEvent, resultByPower, screenState);
            }
        }
    }

    /**
     * A real KeyEvent extra wins over KEYACTION. Mock events use the current uptime for both times
     * and a repeat count of 0, so a mock with action 0 (ACTION_DOWN) counts as a first key down.
     * MOCKTEST_POWER builds a power-key event; otherwise the vendor wink key code is used. No
     * KEYACTION gives null.
     */
    KeyEvent getKeyEvent(Intent intent) {
        if (intent.hasExtra(EXTRA_KEYEVENT)) {
            return (KeyEvent) intent.getParcelableExtra(EXTRA_KEYEVENT);
        }
        if (intent.hasExtra(EXTRA_KEYACTION)) {
            final int action = intent.getIntExtra(EXTRA_KEYACTION, -1);
            if (intent.getBooleanExtra(EXTRA_MOCKTEST_POWER, false)) {
                return new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                        action, KeyEvent.KEYCODE_POWER, 0, 0, 5, 0);
            }
            boolean wink = intent.getBooleanExtra(EXTRA_MOCKTEST_WINK, false);
            KeyEvent mockEvent = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                    action, Vendor.getPropertyControl().getWinkKeyCode(), 0, 0,
                    wink ? 9 : -1, 0);
            return mockEvent;
        }
        return null;
    }

    int getPowerResult(Intent intent) {
        if (intent.hasExtra(EXTRA_RESULT_BY_POWER)) {
            // -1 comes back when the extra exists but is not an int.
            return intent.getIntExtra(EXTRA_RESULT_BY_POWER, -1);
        }
        return EPD_INVALID;
    }

    /**
     * The INTERACTIVE extra wins; without it, the current screen state is queried at handling
     * time.
     */
    boolean getScreenState(Intent intent) {
        boolean screenState;
        if (intent.hasExtra(EXTRA_INTERACTIVE)) {
            screenState = intent.getBooleanExtra(EXTRA_INTERACTIVE, false);
            LogModule.CoreSvc.info(TAG, "Screen State : " + screenState);
        } else {
            screenState = DeviceInfoUtils.isScreenOn(getApplicationContext());
            LogModule.CoreSvc.info(TAG, "cannot find ExtraValue. get Screen State from PowerManager : " + screenState);
        }
        return screenState;
    }

    private boolean isPowerKeyIntent(Intent intent) {
        KeyEvent keyEvent = getKeyEvent(intent);
        int powerResult = getPowerResult(intent);
        return isFirstKeyDown(keyEvent, powerResult);
    }

    /**
     * A first key down needs a non-null event, ACTION_DOWN and repeat count 0, and excludes
     * resultByPower 1. For example, a down event with repeat 0 and EPD_INVALID gives true, while
     * the same event with resultByPower 1 gives false.
     */
    private boolean isFirstKeyDown(KeyEvent keyEvent, int resultByPower) {
        return (keyEvent != null)
                && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)
                && (resultByPower != 1)
                && (keyEvent.getRepeatCount() == 0);
    }

    /**
     * True for any wink-key down whatever powerResult is, or for a power key with a positive
     * powerResult in any action. keyEvent must be non-null.
     */
    boolean isPowerKeyEvent(KeyEvent keyEvent, int powerResult) {
        return (keyEvent.getAction() == KeyEvent.ACTION_DOWN
                && keyEvent.getKeyCode() == Vendor.getPropertyControl().getWinkKeyCode())
                || (keyEvent.getKeyCode() == KeyEvent.KEYCODE_POWER && powerResult > 0);
    }

    boolean isPowerKeyDown(KeyEvent keyEvent) {
        return keyEvent.getAction() == KeyEvent.ACTION_DOWN
                && keyEvent.getRepeatCount() == 0
                && keyEvent.getKeyCode() == Vendor.getPropertyControl().getWinkKeyCode();
    }

    void showUnlockToast() {
        // Voice-unsupported devices get a key-only message; others get a message built from two
        // resource strings.
        if (DeviceInfoUtils.isBixbyVoiceUnsupported()) {
            Toast.makeText(getApplicationContext(), StringResourceIds.core_service_unlock_phone_to_use_bixby_key,
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getApplicationContext(),
                    getString(StringResourceIds.core_service_unlock_phone,
                            getString(StringResourceIds.core_service_bixby_voice)),
                    Toast.LENGTH_LONG).show();
        }
    }

    private void disableProcessImportant() {
        // A SecurityException turns off the support flag so later enable attempts skip the call.
        // The state resets to NOT_SET either way.
        try {
            setProcessImportant(false);
        } catch (SecurityException e) {
            LogModule.CoreSvc.error(TAG, e.getMessage());
            FeatureFlag.SUPPORT_SET_PROCESS_IMPORTANT.setEnabled(false);
        }
        importantState = ImportanceLevel.NOT_SET;
        LogModule.CoreSvc.info(TAG, "disableProcessImportant() done, state = " + importantState);
    }

    private void enableProcessImportant() {
        // FAILED_UNSUPPORTED if the support flag is off. NONE_NOT_KEYGUARD if neither the always
        // flag nor a locked keyguard applies. IMPORTANT on success. FAILED_NO_PERMISSION on
        // SecurityException, which also turns the support flag off.
        if (FeatureFlag.SUPPORT_SET_PROCESS_IMPORTANT.isEnabled()) {
            if (FeatureFlag.SET_PROCESS_IMPORTANT_ALWAYS.isEnabled() || DeviceInfoUtils.isKeyguardLocked(this)) {
                try {
                    setProcessImportant(true);
                    importantState = ImportanceLevel.IMPORTANT;
                } catch (SecurityException e) {
                    LogModule.CoreSvc.error(TAG, e.getMessage());
                    FeatureFlag.SUPPORT_SET_PROCESS_IMPORTANT.setEnabled(false);
                    importantState = ImportanceLevel.FAILED_NO_PERMISSION;
                }
            } else {
                importantState = ImportanceLevel.NONE_NOT_KEYGUARD;
            }
        } else {
            importantState = ImportanceLevel.FAILED_UNSUPPORTED;
        }
        LogModule.CoreSvc.info(TAG, "enableProcessImportant() done, state = " + importantState);
    }

    private void setProcessImportant(boolean important) {
        Vendor.getPowerControl().setProcessImportant(this, important);
        LogModule.CoreSvc.info(TAG, "setProcessImportant(" + important + ")");
    }

    private synchronized void startForegroundNotification() {
        // The flag is set before any work, so concurrent async starts create at most one
        // notification; a later exception leaves it true.
        if (foregroundStarted) {
            return;
        }
        foregroundStarted = true;
        LogModule.CoreSvc.info(TAG, "startForeground start");
        NotificationManager mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        final NotificationChannel2 importance = NotificationChannel2.BIXBY_FOREGROUND_SERVICE;
        // The channel is created with IMPORTANCE_NONE before startForeground uses its id.
        NewApiWrapper.createChannelSimple(mNM, importance.getChannelId(),
                getResources().getString(importance.getNameResId()),
                NotificationManager.IMPORTANCE_NONE);
        startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this,
                importance.getChannelId()).setOngoing(true).setSmallIcon(DrawableResourceIds.bixby_push_notification_icon)
                .setColor(getColor(ColorResources.common_base_notification_app_name))
                .setContentTitle(String.format(getResources().getString(StringResourceIds.notification_main_body),
                        getResources().getString(importance.getNameResId()))).setPriority(NotificationCompat.PRIORITY_DEFAULT).setCategory("service").build());
        LogModule.CoreSvc.info(TAG, "startForeground end");
    }

    public synchronized void stopForegroundNotification() {
        if (foregroundStarted) {
            LogModule.CoreSvc.info(TAG, "stopForeground");
            // Passing true also removes the notification.
            stopForeground(true);
            foregroundStarted = false;
        }
    }

    private void startForegroundAsync() {
        new Thread(this::startForegroundNotification, "START_BIXBY_FOREGROUND_SERVICE").start();
    }

    private synchronized void subscribeWinkKeyLongPress() {
        if (longPressListener != null) {
            return;
        }
        // A method reference is a new object each time, so storing it is what lets unsubscribe
        // remove the same subscriber.
        longPressListener = this::onLongPress;
        DefaultEventBus.getInstance()
                .subscribe("TYPE_ON_WINK_KEY_LONG_PRESS", longPressListener);
        LogModule.CoreSvc.info(TAG, "/WINK/subscribeWinkKeyLongPress");
    }

    private synchronized void unsubscribeWinkKeyLongPress() {
        if (longPressListener == null) {
            return;
        }
        DefaultEventBus.getInstance().unsubscribe(longPressListener);
        longPressListener = null;
        LogModule.CoreSvc.info(TAG, "/WINK/unsubscribeWinkKeyLongPressReceiver");
    }

    private void onLongPress(EmptyVoiceEvent event) {
        LogModule.CoreSvc.info(TAG, "/WINK/handleEvent onLongPress");
        // The foreground notification is started only when the keyguard is locked and raising
        // importance failed. Either way the listener unsubscribes, so each wink press is handled
        // at most once.
        if (DeviceInfoUtils.isKeyguardLocked(getApplicationContext())
                && (importantState == ImportanceLevel.FAILED_UNSUPPORTED
                || importantState == ImportanceLevel.FAILED_NO_PERMISSION)) {
            startForegroundAsync();
        }
        unsubscribeWinkKeyLongPress();
    }
}
