/*
 * Reacts to a server unlock step. Once the decision handler is ready, it stops the timeout checks
 * and checks the device lock; before that, the work is queued on the handler. When the device is
 * locked or no context exists, it opens the session and builds a localized unlock prompt. It sends
 * that prompt to clients as a selection, dismisses the keyguard and marks the current history item
 * sticky. When the device is unlocked, it answers the server directly with an UnlockResponse(true)
 * goal.
 */
package com.samsung.android.bixby.agent.coreservice.subscriber;

import android.content.Context;

import com.samsung.android.bixby.agent.StringResourceIds;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.LockPatternUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.config2.KeyguardUtil;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.exception.NotInitializedException;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.quickcommand.QuickCommandDecisionHandler;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.api.MessageSender;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.Unlock;

import java.util.Locale;

public class UnlockSubscriber extends BaseSubscriber implements Subscriber<VivResponseEntry> {

    private final Context context;
    private final ResponseListener responseListener;
    private final MessageSender messageSender;
    private final BixbyHistory history;
    private final QuickCommandDecisionHandler decisionHandler;

    public UnlockSubscriber(Context context,
                            ExtendedVoiceServiceController agentService,
                            ResponseListener responseListener,
                            MessageSender messageSender,
                            BixbyHistory history,
                            QuickCommandDecisionHandler decisionHandler) {
        super(agentService);
        this.context = context;
        this.responseListener = responseListener;
        this.messageSender = messageSender;
        this.history = history;
        this.decisionHandler = decisionHandler;
    }

    /**
     * Busy TTS reports and returns before the session is opened. The caller still marks the
     * history item sticky in that case.
     */
    private void handleUnlock(Unlock uc) {
        if (rejectIfBusy()) return;

        ensureSessionOpen();
        String message = getUnlockMessage(uc, LockPatternUtils.getBiometricType(context), LockPatternUtils.getCredentialType(context));
        boolean voiceMatchBypass = uc.getVoiceMatchBypass();
        LogModule.CoreSvc.info("UnlockSubscriber", "TYPE_UNLOCK - " + message
                + ", voice match by pass: " + voiceMatchBypass);
        // The message sender's onFinish runs before the prompt is dispatched to clients.
        messageSender.onFinish();
        dispatchToClient(l -> l.onSelection(message, false, voiceMatchBypass));
        KeyguardUtil.dismissKeyguard();
    }

    /**
     * Checks bit flags in order: 1 first, but only on a folded Bloom device; then 4096 or 256;
     * then 16; then 1. No match returns an empty string. Example: 17 on an unfolded device skips
     * 4096 and 256, matches 16 and gives the iris message. On a folded device it gives the
     * fingerprint message.
     */
    private String getFingerprintMessage(int unlockReason) {
        boolean isBloomFolded = DeviceInfoUtils.isBloomFamilyFolded();
        String message = "";
        if (isBloomFolded && hasFlag(1, unlockReason)) {
            message = context.getString(StringResourceIds.unlock_message_with_fingerprints);
        } else if (hasFlag(4096, unlockReason)
                || hasFlag(256, unlockReason)) {
            message = context.getString(isBloomFolded ? StringResourceIds.unlock_message_with_face_recognition_bloom_folded : StringResourceIds.unlock_message_with_face_recognition);
        } else if (hasFlag(16, unlockReason)) {
            message = context.getString(isBloomFolded ? StringResourceIds.unlock_message_with_iris_bloom_folded : StringResourceIds.unlock_message_with_iris);
        } else if (hasFlag(1, unlockReason)) {
            message = context.getString(StringResourceIds.unlock_message_with_fingerprints);
        }
        return message;
    }

    /**
     * Credential types 1, 4 and 3 select the pattern, password and PIN messages, with folded
     * variants. Any other type keeps the server's display text.
     */
    private String getDisplayText(Unlock uc, int credentialType) {
        boolean isBloomFolded = DeviceInfoUtils.isBloomFamilyFolded();
        String message = uc.getText().getDisplay();
        if(credentialType == 1){
            message = context.getString(isBloomFolded ? StringResourceIds.unlock_message_with_pattern_bloom_folded: StringResourceIds.unlock_message_with_pattern);
        } else if(credentialType == 4){
            message = context.getString(isBloomFolded ? StringResourceIds.unlock_message_with_password_bloom_folded: StringResourceIds.unlock_message_with_password);
        } else if (credentialType == 3) {
            message = context.getString(isBloomFolded ? StringResourceIds.unlock_message_with_pin_bloom_folded: StringResourceIds.unlock_message_with_pin);
        }
        return message;
    }

    private String getUnlockMessage(Unlock uc, int biometricType, int credentialType) {
        LogModule.Common.info("UnlockSubscriber", "getUnlockMessage: " + biometricType + " " + credentialType);
        // Saves the first configured locale and restores it after the lookups. The strings come
        // out in the Bixby locale while the context keeps its previous locale.
        Locale oldLocale = context.getResources().getConfiguration().getLocales().get(0);
        CommonUtils.applyBixbyLocale(context);

        String message = getFingerprintMessage(biometricType);
        // Credential text is used only when no biometric flag matched.
        if ("".equals(message)) {
            message = getDisplayText(uc, credentialType);
        }

        CommonUtils.setLocale(context, oldLocale);
        return message;
    }

    private void ensureSessionOpen() {
        if (isSessionOpen()) {
            return;
        }
        agentService.getDeviceCommandController().setSessionOpen(true);
    }

    private void handleUnlockEvent(VivResponseEntry event) {
        LogModule.CoreSvc.info("UnlockSubscriber", "handleUnlockEvent");

        // The server timeout checks stop on both branches below, including when no prompt is sent.
        restart();

        Context context = ContextHolder.getContext();
        // A null context is treated like a locked device, so the prompt path runs.
        boolean shouldSendSelection = false;
        if (context != null && !DeviceInfoUtils.isDeviceLocked(context)) {
            LogModule.CoreSvc.debug("UnlockSubscriber", "Screen is not locked");
        } else {
            shouldSendSelection = true;
        }

        if (shouldSendSelection) {
            handleUnlock(event.getResponse().getUnlock());
            HistoryItem item = history.peekCurrent();
            if(item != null) {
                // Sticky is set even if handleUnlock returned early because TTS was busy.
                item.setSticky(true);
            }
        } else {
            try {
                BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "UNLOCK");
                // On an unlocked device the server is answered directly. A NotInitializedException
                // is only logged at debug level, and the warning below is still logged.
                responseListener.onResponse("intent { goal { viv.core.UnlockResponse(true) } }", null);
            } catch (NotInitializedException e) {
                LogModule.CoreSvc.debug("UnlockSubscriber", e + " can be ignored");
            }
            LogModule.CoreSvc.warn("UnlockSubscriber", "Don't need to send notification to UI");
        }
    }

    private void handleDeferredUnlock(VivResponseEntry event) {
        handleUnlockEvent(event);
    }

    @Override
    public void onEvent(VivResponseEntry event) {
        LogModule.CoreSvc.info("UnlockSubscriber", "handleEvent");

        // When the handler is not ready, the event is captured and later handled through the same
        // handleUnlockEvent path.
        if(decisionHandler.isReady()) {
            handleUnlockEvent(event);
        } else {
            decisionHandler.enqueue(() -> handleDeferredUnlock(event));
        }
    }

    /**
     * True only when every bit of flag is set. For example, flag 16 with reason 17 gives 17 & 16 =
     * 16, which equals the flag.
     */
    private boolean hasFlag(int flag, int unlockReason) {
        return (unlockReason & flag) == flag;
    }
}
