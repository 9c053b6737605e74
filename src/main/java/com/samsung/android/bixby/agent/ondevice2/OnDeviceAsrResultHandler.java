/*
 * Tracks on-device speech results and decides what happens when recognition ends. onAsrResponse
 * keeps only the latest text and annotation. onFinalAsrResponse then drops quick-command text,
 * reports empty text as an ASR error, finishes a rejection, or forwards the text as a
 * natural-language request. These outcomes, plus onAsrRejection and onError, go to the listener
 * returned by rejectionPresenter.get(). Progress is posted as "TYPE_ASR" voice events on the
 * default event bus, and init resets the stored text and the started flag for a new utterance.
 */
package com.samsung.android.bixby.agent.ondevice2;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.coreservice.conversation.QuickCommandDelegator;
import com.samsung.android.bixby.agent.event.DefaultEventBus;
import com.samsung.android.bixby.agent.event.ErrorReporter;
import com.samsung.android.bixby.agent.session.VoiceEvent;
import com.samsung.android.bixby.agent.ondevice.stream.OnDeviceEndpointSupplier;
import com.samsung.android.bixby.agent.quickcommand.QuickCommandDecisionHandler;
import com.samsung.android.bixby.agent.capsule.action.ErrorCode;
import com.samsung.android.bixby.agent.viv.event.ErrorEvent;
import com.tellerix.protos.status.VivErrorCode;

import dagger.Lazy;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class OnDeviceAsrResultHandler {
    private final Context context;
    private final OnDeviceEndpointSupplier rejectionPresenter;
    private final Lazy<QuickCommandDecisionHandler> quickCommandDecider;
    private final Lazy<QuickCommandDelegator> quickCommandChecker;
    /**
     * Makes sure the START event with the false flag is posted once between init calls.
     */
    private final AtomicBoolean responseStarted = new AtomicBoolean(false);
    /**
     * Overwritten by each onAsrResponse, so only the newest text survives; init sets it to "".
     */
    private String lastAsr;
    private String lastAnnotation;

    public OnDeviceAsrResultHandler(Context context, OnDeviceEndpointSupplier rejectionPresenter,
                                    Lazy<QuickCommandDecisionHandler> quickCommandDecider, Lazy<QuickCommandDelegator> quickCommandChecker) {
        this.context = context;
        this.rejectionPresenter = rejectionPresenter;
        this.quickCommandDecider = quickCommandDecider;
        this.quickCommandChecker = quickCommandChecker;
    }

    /**
     * Reads lastAsr when it runs, so a deferred run sees any text stored after the rejection was
     * queued.
     */
    private void presentRejection() {
        rejectionPresenter.get().onAsrRejected(context, lastAsr);
    }

    private void reportEmptyAsr() {
        VivErrorCode vivErrorCode = VivErrorCode.ASR_TRANSCRIBED_AS_EMPTY_TEXT;
        ErrorReporter.reportError(new ErrorEvent("ASR transcribed the audio as empty text.", null, ErrorCode.ASR_FAILURE,
                String.valueOf(vivErrorCode.getNumber()), vivErrorCode.name(), false));
    }

    /**
     * Posts a START event with the true flag, as opposed to the false flag posted on the first
     * response.
     */
    public void init() {
        LogModule.CoreSvc.info("OnDeviceAsrResultHandler", "init");
        responseStarted.set(false);
        lastAsr = "";
        lastAnnotation = "";
        DefaultEventBus.getInstance().postEvent("TYPE_ASR", new VoiceEvent("", VoiceEvent.Phase.START, true));
    }

    /**
     * When offline, the last partial text is posted as the final STOP event. The rejection is also
     * held in the quick-command decider's queue until it is ready. When online, no STOP event is
     * posted and the rejection is presented at once.
     */
    public void onAsrRejection() {
        LogModule.CoreSvc.info("OnDeviceAsrResultHandler", "onAsrRejection");
        LogModule.CoreSvc.debug("OnDeviceAsrResultHandler", "onAsrRejection, lastAsr: " +  lastAsr);
        if (!DeviceInfoUtils.isNetworkAvailable(context)) {
            LogModule.CoreSvc.info("OnDeviceAsrResultHandler", "Offline Mode : asr rejection text --> final asr text");
            VoiceEvent finalAsrEvent = new VoiceEvent(lastAsr, VoiceEvent.Phase.STOP, true);
            DefaultEventBus.getInstance().postEvent("TYPE_ASR", finalAsrEvent);
        }

        Runnable rejectionRunnable = this::presentRejection;
        // Network availability is checked again here, so the two offline checks can disagree if
        // connectivity changes between them.
        if (!DeviceInfoUtils.isNetworkAvailable(context) && !quickCommandDecider.get().isReady()) {
            LogModule.CoreSvc.info("OnDeviceAsrResultHandler", "Run rejectionRunnable after quick command decision done!");
            quickCommandDecider.get().enqueue(rejectionRunnable);
        } else {
            LogModule.CoreSvc.info("OnDeviceAsrResultHandler", "Run rejectionRunnable right now!");
            rejectionRunnable.run();
        }
    }

    public void onAsrResponse(String asr, String annotation) {
        if (!responseStarted.get()) {
            responseStarted.set(true);
            DefaultEventBus.getInstance().postEvent("TYPE_ASR", new VoiceEvent("", VoiceEvent.Phase.START, false));
        }
        lastAsr = asr;
        lastAnnotation = annotation;
        if (LogModule.isLoggable()) {
            LogModule.CoreSvc.info("OnDeviceAsrResultHandler", "onAsrResponse, asr length:" + (asr == null ? 0 : asr.length()) + ", annotation length:" + (annotation == null ? 0 : annotation.length()));
        } else {
            LogModule.CoreSvc.debug("OnDeviceAsrResultHandler", "onAsrResponse, asr:" + asr + ", annotation:" + annotation);
        }
    }

    /**
     * Forwards the raw code and message unchanged; the receiving listener decides how the error is
     * reported.
     */
    public void onError(int error, String errorMessage) {
        LogModule.CoreSvc.info("OnDeviceAsrResultHandler", "onError: " + error + ", detail: " + errorMessage);
        rejectionPresenter.get().onRequestFailed(error, errorMessage);
    }

    /**
     * For example, if rejected with lastAsr "", only the empty-text error is reported and
     * asrUpdateRunnable does not run. If accepted with non-quick-command text, the runnable is
     * handed on with the natural-language request.
     */
    public void onFinalAsrResponse(boolean isRejected, Map<String, String> params, Runnable asrUpdateRunnable) {
        LogModule.CoreSvc.info("OnDeviceAsrResultHandler", "onFinalAsrResponse, reject:" + isRejected);
        LogModule.CoreSvc.debug("OnDeviceAsrResultHandler", "onFinalAsrResponse, lastAsr=" + lastAsr +
                ", annotation=" + lastAnnotation);
        // Non-rejected text that the checker reports as a quick command is dropped; rejected results
        // always continue.
        if (!quickCommandChecker.get().isNotQuickCommand(lastAsr) && !isRejected) {
            LogModule.CoreSvc.info("OnDeviceAsrResultHandler", "ignore final asr text. this is quick command text");
            return;
        }

        // TextUtils.isEmpty treats null like "". This check comes after the quick-command filter,
        // so empty accepted text reaches it only if the checker calls it not a quick command.
        if (TextUtils.isEmpty(lastAsr)) {
            reportEmptyAsr();
        } else if (isRejected) {
            if (asrUpdateRunnable != null) {
                asrUpdateRunnable.run();
            }

            rejectionPresenter.get().onAsrRejectionFinished(context, lastAsr);
        } else {
            rejectionPresenter.get().sendNaturalLanguageRequest(context, lastAsr, lastAnnotation, params, asrUpdateRunnable);
        }
    }
}
