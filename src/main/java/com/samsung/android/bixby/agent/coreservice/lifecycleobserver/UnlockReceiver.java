/*
 * Waits, only while registered, for the device to be unlocked and then resumes the pending
 * request. Callers register the receiver and may store a natural-language text with setUnlockNL.
 * When a keyguard update reports the lock gone, that text is submitted as an NL request, or an
 * unlock-response intent is submitted if there is no text; the UI then moves to the processing
 * state and the receiver unregisters. Screen-off, quick-command close and an explicit unregister
 * action also unregister it, and every unregister call clears the stored text.
 */
package com.samsung.android.bixby.agent.coreservice.lifecycleobserver;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.UiController;
import com.samsung.android.bixby.agent.UiState;
import com.samsung.android.bixby.agent.api.IUnlockReceiver;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.ObjectInjector;
import com.samsung.android.bixby.agent.connection.RequestSubmitter;
import com.samsung.android.bixby.agent.device.DeviceCapabilities;
import com.samsung.android.bixby.agent.input.CoreInputMethodType;
import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleObserver;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;

import java.util.function.Supplier;

public class UnlockReceiver implements CoreServiceLifeCycleObserver, IUnlockReceiver {

    private static final String TAG = "UnlockReceiver";
    /**
     * A keyguard broadcast whose "showing" extra tells whether the lock screen is shown.
     */
    private static final String SAMSUNG_KEYGUARD_STATE_UPDATE = "com.samsung.keyguard.KEYGUARD_STATE_UPDATE";
    private static final String QC_INTENT_CLOSE_ACTION = "intent.action.QUICK_COMMAND_EXECUTION_WINDOW_CLOSE";
    private static final String ACTION_UNREGISTER_UNLOCK_RECEIVER = "action_unregister_unlock_receiver";

    private final Context context;
    private final IntentFilter intentFilter;
    private RequestSubmitter mRequestSubmitter;
    /**
     * Guards register and unregister so repeated calls do nothing; Context.unregisterReceiver
     * throws IllegalArgumentException for a receiver that is not registered.
     */
    private boolean registered;
    /**
     * Text to submit after unlock; when it is null or empty, the unlock-response intent is sent
     * instead.
     */
    private String mUnlockNL;
    private Supplier<CoreInputMethodType> mInputMethodTypeProvider;

    public UnlockReceiver(Context context, RequestSubmitter requestSubmitter,
                          Supplier<CoreInputMethodType> inputMethodTypeProvider) {
        this.context = context;
        this.mRequestSubmitter = requestSubmitter;
        this.registered = false;
        this.mInputMethodTypeProvider = inputMethodTypeProvider;
        intentFilter = new IntentFilter();
        intentFilter.addAction(SAMSUNG_KEYGUARD_STATE_UPDATE);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(QC_INTENT_CLOSE_ACTION);
        intentFilter.addAction(ACTION_UNREGISTER_UNLOCK_RECEIVER);
    }

    private final BroadcastReceiver mUnlockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if(action == null){
                return;
            }

            switch (action) {
                // All three actions end the wait without submitting anything.
                case ACTION_UNREGISTER_UNLOCK_RECEIVER:
                case QC_INTENT_CLOSE_ACTION:
                case Intent.ACTION_SCREEN_OFF:
                    unregisterUnlockReceiver();
                    break;
                case SAMSUNG_KEYGUARD_STATE_UPDATE:
                    // Needs both the "showing" extra to be false (a missing extra counts as false)
                    // and KeyguardManager to report unlocked; otherwise the event is ignored and
                    // the receiver stays registered.
                    if (!intent.getBooleanExtra("showing", false) && !isKeyguardLocked(context)) {
                        // Both branches log the launch method, set hands-free mode from the
                        // current input type, submit a request and show the conversation view;
                        // they differ only in which request is sent.
                        if (!TextUtils.isEmpty(mUnlockNL)) {
                            BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "UNLOCK");
                            final CoreInputMethodType inputMethodType = mInputMethodTypeProvider.get();
                            Log.CoreSvc.i(TAG, "NL: " + mUnlockNL);
                            boolean isHandsFree = inputMethodType.isHandsFreeModeType();
                            DeviceCapabilities.getInstance().setHandsFreeModeOn(isHandsFree);
                            mRequestSubmitter.submitNlRequest(mUnlockNL, null, -1, 0, false, false);
                            showConversationView();
                        } else {
                            BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "UNLOCK");
                            final CoreInputMethodType inputMethodType = mInputMethodTypeProvider.get();
                            Log.CoreSvc.d(TAG, "InputMethodType: " + inputMethodType);
                            boolean isHandsFree = inputMethodType.isHandsFreeModeType();
                            DeviceCapabilities.getInstance().setHandsFreeModeOn(isHandsFree);
                            mRequestSubmitter.submitIntentRequest(
                                    "intent { goal { viv.core.UnlockResponse(true) } }", null);
                            showConversationView();
                        }
                        // Unregistering after the first unlock makes the submission happen once
                        // per registration, and it also clears mUnlockNL.
                        unregisterUnlockReceiver();
                    }
                    break;
                default:
                    Log.CoreSvc.d(TAG, "action: " + action);
                    break;
            }

        }
    };

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {
        unregisterUnlockReceiver();
    }

    @Override
    public void registerUnlockReceiver() {
        // A second registration does nothing, so the receiver is never added twice.
        if (registered) {
            return;
        }
        context.registerReceiver(mUnlockReceiver, intentFilter);
        registered = true;
    }

    @Override
    public void unregisterUnlockReceiver() {
        // The text is cleared even when not registered, so a value from an earlier wait does not
        // carry over into the next registration.
        mUnlockNL = null;
        if (!registered) {
            return;
        }
        context.unregisterReceiver(mUnlockReceiver);
        registered = false;
    }

    @Override
    public void setUnlockNL(String unlockNL) {
        mUnlockNL = unlockNL;
    }

    private void showConversationView() {
        ObjectInjector.getInstance().get(UiController.class).setCurrentState(UiState.PROCESSING_MOMENT);
    }

    private static boolean isKeyguardLocked(Context context) {
        KeyguardManager keyguardManager = context.getSystemService(KeyguardManager.class);
        // A missing KeyguardManager counts as unlocked.
        return keyguardManager != null && keyguardManager.isKeyguardLocked();
    }
}
