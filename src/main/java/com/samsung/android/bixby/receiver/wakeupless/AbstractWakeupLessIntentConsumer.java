/*
 * Handles the launch intent for wake-up-less voice commands that arrive while an alarm, timer or
 * call is ringing. consume checks the feature flag and the intent, records the ringing state and
 * sender in WakeupLessHelper, and calls the subclass's startWakeupLess when ringing begins and
 * stopWakeupLess when it ends. Subclasses drive the shared helpers: a partial wake lock held while
 * listening, and a local receiver that reports through resultConsumer when the conversation window
 * is no longer shown.
 */
package com.samsung.android.bixby.receiver.wakeupless;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.inputhandler.SessionHost;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.agent.ondevice.feature.WakeupLessFeatureChecker;
import com.samsung.android.bixby.receiver.WakeupLessHelper;

import java.util.Optional;
import java.util.function.BiConsumer;

public abstract class AbstractWakeupLessIntentConsumer {
    private static final String TAG = "AbstractWakeupLessIntentConsumer";

    protected final Context context;
    protected final BiConsumer<String, Bundle> resultConsumer;
    protected final SessionHost nluSession;

    /**
     * Null when the power service is unavailable; every use goes through Optional, so all wake
     * lock calls then do nothing.
     */
    private PowerManager.WakeLock wakeLock;

    public AbstractWakeupLessIntentConsumer(final Context context, final SessionHost nluSession,
            final BiConsumer<String, Bundle> resultConsumer) {
        this.context = context;
        this.nluSession = nluSession;
        this.resultConsumer = resultConsumer;
        initWakeLock();
    }

    /**
     * The lock times out after 5000 ms even if it is never released, and because it is not
     * reference counted, repeated acquires do not stack.
     */
    protected void acquireWakeLock() {
        LogModule.CoreSvc.info(TAG, "acquireBixbyKeyWakeLock");
        Optional.ofNullable(wakeLock)
                .ifPresent(lock -> lock.acquire(5000L));
    }

    /**
     * Returns true when the launch intent was handled, including a repeated ringing state that is
     * ignored. It returns false when the feature is off, the action is empty, there are no extras,
     * or the action is a different one.
     */
    public boolean consume(final Intent intent, final OnDeviceCesConnection cesConnection) {
        final String action = intent.getAction();
        LogModule.CoreSvc.info(TAG, "got Intent. action = " + action);
        if (!WakeupLessFeatureChecker.isWakeupLessAvailable()) {
            LogModule.CoreSvc.info(TAG, "WakeupLess feature is disabled");
            return false;
        }
        if (TextUtils.isEmpty(action)) {
            LogModule.CoreSvc.warn(TAG, "action is null");
            return false;
        }
        final Bundle bundle = intent.getExtras();
        if (bundle == null) {
            LogModule.CoreSvc.warn(TAG, "bundle is null");
            return false;
        }
        if ("com.samsung.android.bixby.action.WAKEUP_LESS_LAUNCH_BIXBY".equals(action)) {
            boolean isRinging = bundle.getBoolean("isRinging", false);
            LogModule.CoreSvc.info(TAG, "isRinging = " + isRinging);
            // A repeat of the current ringing state leaves sender and session untouched but still
            // counts as consumed.
            if (!WakeupLessHelper.getInstance().updateRinging(isRinging)) {
                LogModule.CoreSvc.info(TAG, "ignore Intent");
                return true;
            }
            boolean isVibratorEnabled = bundle.getBoolean("isVibratorEnabled", false);
            String sender = bundle.getString("sender");
            // The sender is stored before starting, because startWakeupLess reads it to choose the
            // recognizer mode.
            WakeupLessHelper.getInstance().setSender(sender);
            LogModule.CoreSvc.info(TAG, "sender = " + sender + ", isVibratorEnabled = " + isVibratorEnabled);
            if (isRinging) {
                startWakeupLess(cesConnection);
            } else {
                // The stop path passes no bundle, so the subclass has no request data from a
                // processed command.
                stopWakeupLess(null, sender, "Ringing Stopped");
            }

            return true;
        }
        return false;
    }

    /**
     * setReferenceCounted(false) makes a single release undo any number of acquires.
     */
    protected void initWakeLock() {
        wakeLock = Optional.ofNullable((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                .map(powerManager -> powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG))
                .orElse(null);
        Optional.ofNullable(wakeLock)
                .ifPresent(lock -> lock.setReferenceCounted(false));
    }

    /**
     * Does nothing when the headless flag is on; unregisterReceiver checks the same flag, so
     * registration and unregistration stay paired.
     */
    protected void registerReceiver() {
        if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            return;
        }
        LogModule.CoreSvc.info(TAG, "registerBroadcastReceiver");
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.samsung.android.bixby.agent.intent.action.CONVERSATION_VIEW_VISIBILITY_CHANGED");
        LocalBroadcastManager.getInstance(context).registerReceiver(visibilityReceiver, filter);
    }

    protected void releaseWakeLock() {
        LogModule.CoreSvc.info(TAG, "releaseWakeLock");
        Optional.ofNullable(wakeLock)
                .ifPresent(PowerManager.WakeLock::release);
    }

    protected void unregisterReceiver() {
        if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            return;
        }
        LogModule.CoreSvc.info(TAG, "unregisterBroadcastReceiver");
        LocalBroadcastManager.getInstance(context).unregisterReceiver(visibilityReceiver);
    }

    public abstract void startWakeupLess(final OnDeviceCesConnection cesConnection);

    public abstract void stopWakeupLess(final Bundle bundle, final String sender, final String reason);

    /**
     * Any visibility state other than "show", compared ignoring case, reports through
     * resultConsumer that the conversation window is gone. Broadcasts without the visibility extra
     * are ignored.
     */
    private final BroadcastReceiver visibilityReceiver = new BroadcastReceiver() {
        private void handleVisibility(String state) {
            LogModule.CoreSvc.info(TAG, "onReceive(), Conversation View Visibility: " + state);
            if (state.equalsIgnoreCase("show")) {
                LogModule.CoreSvc.info(TAG, "conversation view is showing");
            } else {
                resultConsumer.accept("Wakeupless Conversation Window Gone", null);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Optional.ofNullable(intent.getStringExtra("extra_key_window_visibility"))
                    .ifPresent(state -> handleVisibility(state));
        }
    };
}
