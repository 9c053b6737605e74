/*
 * Reacts to speech-recognition events from the "TYPE_ASR" bus topic, subscribing in onStart and
 * unsubscribing in onStop. Partial results stream to state listeners. The first final result sets
 * isFinalReceived, after which events outside the START, INVALID and wakeup phases are ignored
 * until a START phase resets it. A final result finishes recognition, sends the text when the
 * device is locked, enters processing, handles a pending TnC update, runs the quick-command check
 * and starts PDS sync. INVALID and wakeup phases return early.
 */
package com.samsung.android.bixby.agent.coreservice.subscriber;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.StringResourceIds;
import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.controller.BixbyController;
import com.samsung.android.bixby.agent.coreservice.conversation.PdsSyncHelper;
import com.samsung.android.bixby.agent.coreservice.conversation.QuickCommandDelegator;
import com.samsung.android.bixby.agent.coreservice.conversation.SessionCoordinator;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.coreservice.recordingstate.CoreServiceStateManager;
import com.samsung.android.bixby.agent.coreservice.lifecycle.TncUpdateHandler;
import com.samsung.android.bixby.agent.event.DefaultEventBus;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.session.VoiceEvent;
import com.samsung.android.bixby.agent.exception.NotSupportedException;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.api.MessageSender;
import com.samsung.android.bixby.framework.manager.WakeUpSettingUtil;

/***
 * ASR 결과를 받았을때 처리 하는 subscriber 입니다.
 */
public class AsrEventSubscriber extends BaseSubscriber implements Subscriber<VoiceEvent>, LifecycleCallback {
    private static final String TAG = "AsrEventSubscriber";

    private final Context context;
    private final SessionCoordinator sessionCoordinator;
    private final dagger.Lazy<QuickCommandDelegator> quickCommandDelegator;
    private final PdsSyncHelper pdsSyncHelper;
    private final CoreServiceStateManager stateManager;
    private final TncUpdateHandler tncUpdateHandler;
    private final MessageSender messageSender;
    /**
     * Set on the first final result and cleared only by a START phase.
     */
    private boolean isFinalReceived = false;

    private void showPrivacyUpdatedToast(AgentListener agentListener) {
        agentListener.onSelection(context.getString(StringResourceIds.common_privacy_contents_updated), true , false);
    }

    private void onAsrEvent(VoiceEvent event) {
        // isStop marks a final result.
        boolean removeFlag = event.isStop();
        LogModule.CoreSvc.info(TAG, "onBixbyAsrEvent(), text length:" + event.getName().length());
        // A final result while inactive is rejected with NotSupportedException before any phase
        // handling.
        if (!event.isActive() && removeFlag) {
            throw new NotSupportedException("isFinal & inVisible should not occur.");
        }
        if (event.getPhase() == VoiceEvent.Phase.START) {
            isFinalReceived = false;
        } else if (event.getPhase() == VoiceEvent.Phase.INVALID) {
            // INVALID clears listener status with empty final text, stops listening and finishes
            // recognition without sending anything.
            agentService.forEachStateListener(gUiEventListener -> gUiEventListener.onStatusUpdate("", true));
            BixbyController bixbyController = (BixbyController) BixbyController.getInstance(context);
            bixbyController.stopListening("Invalid ASR");
            sessionCoordinator.finishRecognition();
            return;
        } else if (event.getPhase() == VoiceEvent.Phase.WAKEUP_DETECTED) {
            // Wakeup phases only toggle detection: on when a wakeup is detected, off once it is
            // verified.
            stateManager.setDetectionEnabled(true);
            return;
        } else if (event.getPhase() == VoiceEvent.Phase.WAKEUP_VERIFIED) {
            stateManager.setDetectionEnabled(false);
            return;
        } else if (isFinalReceived) {
            // 이미 T_ASR = true 를 수신 하였음.
            return;
        }

        String text = event.getName();
        LogModule.CoreSvc.debug(TAG, "text = '" + text + "'");

        WakeUpSettingUtil.setLanguageSetting(context, removeFlag, text);
        agentService.forEachStateListener(gUiEventListener -> gUiEventListener.onStatusUpdate(text, removeFlag));

        if (removeFlag) {
            isFinalReceived = true; // T_ASR = true 를 수신 하였음.

            sessionCoordinator.finishRecognition();
            // finishUi runs only for non-blank text; "  " finishes recognition only.
            if (!TextUtils.isEmpty(text.trim())) {
                sessionCoordinator.finishUi();
            }

            LogModule.logInfo(TAG, null, "isFinal = true, text = " + text);
            LogModule.logInfo("IAVerification", TAG, "TEST_PLATFORM: RESULTS: result: " + text);

            // Sent only when the device is locked; see submitNlRequest.
            submitNlRequest(text.trim());

            stateManager.enterProcessing();

            // A pending wakeup is cleared and detection turned off once the final result arrives.
            if (agentService.getWakeupController().isWakeupPending()) {
                stateManager.setDetectionEnabled(false);
                agentService.getWakeupController().clearWakeupPending();
            }

            // When a TnC update is pending and the text is non-blank, the current request is
            // cancelled before handleTnCUpdate runs.
            if (tncUpdateHandler.isTncUpdated() && !TextUtils.isEmpty(text.trim())) {
                agentService.cancelRequest("TnC Update");
                handleTnCUpdate(text.trim());
            }

            // The quick-command check gets the untrimmed text and the current input method name.
            quickCommandDelegator.get().checkAndProcessQuickCommand(text, true,
                    false, null,
                    null, false,
                    true, agentService.getInputMethod().name());
            pdsSyncHelper.startSync(context);
        }
    }

    /**
     * When locked, the update is recorded and clients show the privacy-updated toast; when
     * unlocked, the TnC is shown with the utterance.
     */
    private void handleTnCUpdate(String utterance) {
        if (DeviceInfoUtils.isDeviceLocked(context)) {
            tncUpdateHandler.notifyTncUpdate();
            dispatchToClient(agentListener -> showPrivacyUpdatedToast(agentListener));
        } else {
            tncUpdateHandler.showTnc(utterance);
        }
    }

    private void submitNlRequest(String text) {
        if (DeviceInfoUtils.isDeviceLocked(context)) {
            messageSender.sendText(text.trim());
        }
    }

    public AsrEventSubscriber(Context context,
                              ExtendedVoiceServiceController agentService,
                              CoreServiceStateManager stateManager, SessionCoordinator sessionCoordinator,
                              dagger.Lazy<QuickCommandDelegator> quickCommandDelegator,
                              PdsSyncHelper pdsSyncHelper, TncUpdateHandler tncUpdateHandler,
                              MessageSender messageSender) {
        super(agentService);
        this.context = context;
        this.sessionCoordinator = sessionCoordinator;
        this.quickCommandDelegator = quickCommandDelegator;
        this.pdsSyncHelper = pdsSyncHelper;
        this.stateManager = stateManager;
        this.tncUpdateHandler = tncUpdateHandler;
        this.messageSender = messageSender;
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public void onStart() {
        DefaultEventBus.getInstance().subscribe("TYPE_ASR", this);
    }

    @Override
    public void onStop() {
        DefaultEventBus.getInstance().unsubscribe(this);
    }

    @Override
    public void onEvent(VoiceEvent event) {
        onAsrEvent(event);
    }
}
