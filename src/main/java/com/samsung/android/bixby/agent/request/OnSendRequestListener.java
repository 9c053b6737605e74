/*
 * When a request is sent, onSendRequest runs a fixed sequence against shared agent state. It sets
 * the recognition session's listening flag, may end the last TTS event, and drops a trailing
 * offline-command placeholder from history for flagged requests. It then finds the prior history
 * item of the same type, releases that item's lock, and moves the core service into processing.
 * Finally it pushes a new history item linked to the prior item and the new stream, then calls
 * cancel on the progress listener.
 */
package com.samsung.android.bixby.agent.request;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.api.ProgressListener;
import com.samsung.android.bixby.agent.conversation2.ConversationSession;
import com.samsung.android.bixby.agent.coreservice.recordingstate.CoreServiceStateManager;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.BixbyHistoryItem;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.history.MdeHistoryItem;
import com.samsung.android.bixby.agent.input.LegacyInputType;
import com.samsung.android.bixby.agent.platform.RecognitionSession;
import com.samsung.android.bixby.agent.request2.BixbyRequest;
import com.samsung.android.bixby.agent.request2.RequestType;
import com.samsung.android.bixby.agent.viv.stream.GrpcStream;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tts.TtsEvent;
import com.samsung.android.bixby.agent.tts.TtsManager;

/**
 * Updates history, TTS and processing state when a request is sent.
 */
public class OnSendRequestListener {
    private static final String TAG = "OnSendRequestListener";

    private final ExtendedVoiceServiceController commandState;
    private final BixbyHistory historyStack;
    private final ProgressListener requestCanceller;
    private final CoreServiceStateManager processingState;
    private final TtsManager ttsController;
    private final RecognitionSession checker;

    public OnSendRequestListener(ExtendedVoiceServiceController commandState, BixbyHistory historyStack, ProgressListener requestCanceller,
            CoreServiceStateManager processingState, RecognitionSession checker, TtsManager ttsController) {
        this.commandState = commandState;
        this.historyStack = historyStack;
        this.requestCanceller = requestCanceller;
        this.processingState = processingState;
        this.checker = checker;
        this.ttsController = ttsController;
    }

    /**
     * LAYOUT and AUTO_COMPLETE requests leave the prior execution untouched. Any other type
     * releases the prior item's active lock, unless the core service is still listening (silent
     * recording), and releases audio when the current input is text.
     */
    private void abortActiveExecution(RequestType requestType, HistoryItem historyItem) {
        if (requestType != RequestType.LAYOUT && requestType != RequestType.AUTO_COMPLETE) {
            if (historyItem != null && historyItem.getLock() != null && historyItem.getLock().isActive()) {
                if (processingState.isListening()) {
                    LogModule.CoreSvc.info(TAG, "Silent Recording... Skip AbortCapsuleExecution.Reason.NEW_REQUEST");
                } else {
                    historyItem.getLock().release();
                }
            }
            if (commandState.getLegacyInputType() == LegacyInputType.TEXT) {
                LogModule.CoreSvc.info(TAG, "cancelOnDeviceBixby for text input command");
                commandState.releaseAudio();
            }
        }
    }

    /**
     * Skips everything while the device command controller is active. Otherwise it calls onEnd
     * only for an INTENT request with TTS enabled whose last event is absent or not playing. For
     * example, an INTENT sent while the last event is playing leaves TTS alone.
     */
    private void clearTtsEvent(RequestType requestType) {
        if (commandState.getDeviceCommandController().isActive()) {
            LogModule.CoreSvc.info(TAG, "CC Running.. Skip clear TTS Event");
            return;
        }
        if (commandState.getSessionStateListener().isTtsEnabled() && requestType == RequestType.INTENT) {
            TtsEvent currentTtsEvent = ttsController.getLastEvent();
            if (currentTtsEvent != null && currentTtsEvent.isPlaying()) {
                LogModule.CoreSvc.info(TAG, "current tts is playing or ready.. Skip clear TTS Event");
                return;
            }
            ttsController.onEnd();
        }
    }

    /**
     * Only the last viv item is examined, and it is popped only when its request type is
     * DUMMY_FOR_OFFLINE_COMMAND.
     */
    private void popDummyHistory() {
        HistoryItem historyItem = historyStack.getLastVivItem();
        if (historyItem == null) {
            LogModule.CoreSvc.warn(TAG, "no dummy historyItem");
            return;
        }
        if (RequestType.DUMMY_FOR_OFFLINE_COMMAND.equals(historyItem.getRequest().getType())) {
            LogModule.CoreSvc.info(TAG, "pop dummy history item for eNLU request");
            historyStack.pop();
        }
    }

    /**
     * Uses the MDE item type while a conversation session is in progress, otherwise the plain
     * Bixby item. Tracking by request id starts only for requests that are not flagged.
     */
    private void pushHistoryItem(BixbyRequest request, GrpcStream stream, HistoryItem beforeItem) {
        HistoryItem item;
        if (ConversationSession.getInstance().isInProgress()) {
            item = new MdeHistoryItem(request, beforeItem, stream);
        } else {
            item = new BixbyHistoryItem(request, beforeItem, stream);
        }
        historyStack.add(item);
        LogModule.CoreSvc.info(TAG, "pushHistoryItem: " + request.getType() + ", [" + request.getRequestIdText() + "]");
        if (!request.isFlagged()) {
            BixbyTracker.startTracking(request.getRequestIdText());
        }
    }

    /**
     * Moves to processing only from idle or recognizing. An empty-intent request, or a state that
     * is already processing, leaves the state unchanged.
     */
    private void updateProcessingState(BixbyRequest request) {
        if (processingState.isIdle() || processingState.isRecognizing()) {
            if (!request.isEmptyIntent()) {
                processingState.enterProcessing();
            } else {
                LogModule.CoreSvc.info(TAG, "skip setProcessingState: on-device request");
            }
        }
    }

    /**
     * Records the sent request in the history and updates the related agent state.
     */
    public void onSendRequest(BixbyRequest request, GrpcStream newStream) {
        LogModule.CoreSvc.info(TAG, "onSendRequest, inputMethodType: " + commandState.getInputMethod() + ","
                + "inputSourceType: " + commandState.getLegacyInputType());
        RequestType requestType = request.getType();

        // Sets the flag to true for AUTO_COMPLETE and LAYOUT and to false for every other type, so
        // each send overwrites the value left by the previous one.
        checker.setListening(requestType == RequestType.AUTO_COMPLETE || requestType == RequestType.LAYOUT);
        clearTtsEvent(requestType);

        // Runs before the prior-request lookup below, so that lookup sees the history without the
        // placeholder.
        if (request.isFlagged()) {
            popDummyHistory();
        }

        // Looked up before the push below, so the result is the item preceding this request rather
        // than the new one; it may be null.
        HistoryItem priorHistoryItem = historyStack.findPriorRequest(requestType, null);
        abortActiveExecution(requestType, priorHistoryItem);
        updateProcessingState(request);

        pushHistoryItem(request, newStream, priorHistoryItem);
        // Cancel runs last, after history and processing state already reflect the new request.
        requestCanceller.cancel();
    }

}
