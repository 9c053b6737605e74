/*
 * Holds a voice request until the device is unlocked. Callers store an utterance through
 * sendError, recognised text through sendText and a relaunch flag through setReady, then call
 * onFinish to register a receiver for keyguard, screen-off and close broadcasts. When a keyguard
 * update shows the lock gone and KeyguardManager agrees, it submits the pending utterance, resends
 * a terms update on relaunch, or submits an unlock-response goal, then closes. close clears the
 * stored state and unregisters, and the registered flag keeps register and unregister paired.
 */
package com.samsung.android.bixby.agent.coreservice.lifecycle;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.ObjectRegistry;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.conversation3.ConversationStateListener;
import com.samsung.android.bixby.agent.coreservice.conversation.QuickCommandDelegator;
import com.samsung.android.bixby.agent.device.DeviceCapabilities;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.config2.ProvisionUtil;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.api.MessageSender;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class UnlockReceiverController implements LifecycleCallback, MessageSender {
    private final Context context;
    private final IntentFilter intentFilter;
    private final BroadcastReceiver unlockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }

            switch (action) {
                case "com.samsung.keyguard.KEYGUARD_STATE_UPDATE":
                    // Both extras default to false when absent.
                    final boolean lockScreenOff = intent.getBooleanExtra("showing", false);
                    final boolean bouncerShown = intent.getBooleanExtra("bouncerShowing", false);
                    // A shown bouncer is only remembered. A later update with 'showing' still true
                    // after the bouncer is gone closes and drops the pending request.
                    if (bouncerShown) {
                        bouncerShowing = true;
                    } else if (lockScreenOff && bouncerShowing) {
                        bouncerShowing = false;
                        close();
                    } else if (!lockScreenOff) {
                        KeyguardManager keyguardManager =
                                (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                        if (keyguardManager != null && keyguardManager.isKeyguardLocked()) {
                            break;
                        }
                        bouncerShowing = false;
                        // Picks one branch in priority order: a non-empty pending utterance, then
                        // the relaunch flag, then the default unlock goal.
                        if (!TextUtils.isEmpty(pendingUtterance)) {
                            BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "UNLOCK");
                            InputMethodType inputMethod = inputMethodSupplier.get();
                            LogModule.CoreSvc.info("UnlockReceiver", "NL: " + pendingUtterance);

                            boolean hasTts = inputMethod.isHandsFreeAvailable();
                            // Hands-free mode follows the input method supplied at unlock time.
                            DeviceCapabilities.getInstance().setHandsFreeModeOn(hasTts);
                            dispatcher.submitRequest(pendingUtterance, null, 0L, false, false);

                            sendProcessingMoment();
                        } else if (isRelaunch) { // sent right after TNC update
                            // On relaunch, the stored asrText is sent as the terms intent path,
                            // with no tracking event and no processing moment.
                            ProvisionUtil.sendTncUpdate(context, asrText);
                        } else {
                            BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "UNLOCK");
                            InputMethodType inputMethod = inputMethodSupplier.get();
                            LogModule.CoreSvc.debug("UnlockReceiver", "InputMethodType: " + inputMethod);

                            boolean hasTts = inputMethod.isHandsFreeAvailable();
                            DeviceCapabilities.getInstance().setHandsFreeModeOn(hasTts);
                            dispatcher.submitDetailRequest("intent { goal { viv.core.UnlockResponse(true) } }", null);

                            sendProcessingMoment();
                        }
                        // Every branch that reaches here closes, so one unlock consumes the stored
                        // request and unregisters the receiver.
                        close();
                    }
                    break;

                case "intent.action.QUICK_COMMAND_EXECUTION_WINDOW_CLOSE":
                // Both the quick-command window close and the explicit unregister action drop the
                // pending request.
                case "action_unregister_unlock_receiver":
                    close();
                    break;

                case Intent.ACTION_SCREEN_OFF:
                    // Screen-off closes only while the bouncer is marked as showing.
                    if (bouncerShowing) {
                        close();
                    }
                    break;

                default:
                    LogModule.CoreSvc.debug("UnlockReceiver", "action: " + action);
                    break;
            }
        }
    };
    /**
     * Set by sendError and cleared by close; when non-empty, the next unlock submits it as the
     * request.
     */
    private String pendingUtterance;
    /**
     * Tracks registration, so the receiver is registered and unregistered at most once each;
     * Android throws when unregistering a receiver that is not registered.
     */
    private boolean registered;
    private RequestSubmitter dispatcher;
    private boolean bouncerShowing;
    /**
     * Set by sendText; it goes into the processing-moment bundle, or serves as the intent path on
     * relaunch.
     */
    private String asrText;
    private boolean isRelaunch;
    private Supplier<InputMethodType> inputMethodSupplier;
    private dagger.Lazy<QuickCommandDelegator> quickCommandProvider;

    public UnlockReceiverController(Context context, RequestSubmitter dispatcher,
                             Supplier<InputMethodType> inputMethodSupplier,
                             dagger.Lazy<QuickCommandDelegator> quickCommandProvider) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.registered = false;
        this.inputMethodSupplier = inputMethodSupplier;
        this.quickCommandProvider = quickCommandProvider;

        intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.keyguard.KEYGUARD_STATE_UPDATE");
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction("intent.action.QUICK_COMMAND_EXECUTION_WINDOW_CLOSE");
        intentFilter.addAction("action_unregister_unlock_receiver");
    }

    /**
     * The bundle always carries asr_text. The quick-command list and current index are added only
     * when the delegator is active and its list is not null, and the list is copied into an
     * ArrayList for putParcelableArrayList.
     */
    private void sendProcessingMoment() {
        Bundle data = new Bundle();
        data.putString("asr_text", this.asrText);
        if (quickCommandProvider.get().isActive()) {
            List data2 = quickCommandProvider.get().getCommands();
            if (data2 != null) {
                data.putParcelableArrayList("quick_command_info", new ArrayList<>(data2));
                data.putInt("current_quick_command_index", quickCommandProvider.get().getCurrentIndex());
            }
        }
        ObjectRegistry.getInstance().get(ConversationStateListener.class)
                .onStateChanged(ConversationState.PROCESSING_MOMENT, data);
    }

    @Override
    public void onStart() {
        //nothing to do
    }

    @Override
    public void sendText(String text) {
        this.asrText = text;
    }

    @Override
    public void close() {
        // Stored state is cleared before the registration check, so close resets it even when no
        // receiver is registered.
        this.pendingUtterance = null;
        this.asrText = null;
        this.isRelaunch = false;

        if (!this.registered) {
            return;
        }

        context.unregisterReceiver(this.unlockReceiver);
        registered = false;
    }

    @Override
    public void sendError(String text) {
        this.pendingUtterance = text;
    }

    @Override
    public void onStop() {
        close();
    }

    @Override
    public void setReady(boolean isRelaunch) {
        this.isRelaunch = isRelaunch;
    }

    @Override
    public void onFinish() {
        // Registers once; repeated calls before close are ignored.
        if (this.registered) {
            return;
        }

        context.registerReceiver(this.unlockReceiver, intentFilter);
        this.registered = true;
    }
}
