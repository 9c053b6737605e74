/*
 * Tracks one on-device NL stream for the request layer. The stream field starts null, so setStream
 * must come before onCancel for the abort request to be sent. onCancel, onComplete and onError
 * each hand the cancelled flag and the stream to the ResultCallback. onNext only captures
 * responses for debugging and forwards nothing.
 */
package com.samsung.android.bixby.agent.ondevice.stream;

import android.os.Build;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation2.ConversationSession;
import com.samsung.android.bixby.agent.capsule.action.ErrorCode;
import com.samsung.android.bixby.agent.viv.event.ErrorEvent;
import com.samsung.android.bixby.agent.event.ErrorReporter;
import com.samsung.android.bixby.agent.log.DebugLog;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.util.mockserver.VivDataCaptureHelper;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.request.ResultCallback;
import com.samsung.android.bixby.agent.request2.BixbyRequest;
import com.samsung.android.bixby.agent.viv.stream.GrpcStream;
import com.samsung.android.bixby.agent.viv.stream.VivResponseObserver;
import com.tellerix.protos.viv.VivResponse;

/**
 * Observes an on-device NL stream: sends an abort request on cancel, reports errors
 * and notifies the completion callback when the stream ends.
 */
public class BixbyOnDeviceNlStreamObserver implements VivResponseObserver {

    private final BixbyRequestCreator router;
    private final ResultCallback completionNotifier;
    /**
     * Only onCancel sets this, and it is never reset, so a later onComplete or onError on the same
     * observer still reports true.
     */
    private boolean cancelled = false;
    /**
     * Stays null until setStream is called; onCancel checks it before sending.
     */
    private GrpcStream stream = null;

    public BixbyOnDeviceNlStreamObserver(BixbyRequestCreator router, ResultCallback completionNotifier) {
        this.router = router;
        this.completionNotifier = completionNotifier;
    }

    private void notifyStreamFinished() {
        // Passes the cancelled flag and the current stream, which may still be null.
        completionNotifier.onResult(cancelled, stream);
    }

    @Override
    public void onCancel(String reason) {
        LogModule.CoreSvc.info("BixbyOnDeviceNlStreamObserver", "onCancel");
        DebugLog.logInfo("[OnDevice][CES][Request]", "Stream Canceled: " + reason);
        // It is set before the abort and the callback so that the callback sees true.
        cancelled = true;

        // The abort request is built even when there is no stream; in that case only a warning is
        // logged, and the callback still fires.
        BixbyRequest abort = router.createAbortCapsuleExecutionRequest(reason);
        if (stream != null) {
            stream.send(abort.getVivRequest());
        } else {
            LogModule.CoreSvc.warn("BixbyOnDeviceNlStreamObserver", "fail to sending AbortCapsuleExecution request; grpcStream is null");
        }
        notifyStreamFinished();
    }

    @Override
    public void setStream(GrpcStream stream) {
        this.stream = stream;
    }

    @Override
    public void onNext(VivResponse response) {
        LogModule.CoreSvc.info("BixbyOnDeviceNlStreamObserver", "onNext");
        // Capture runs only on eng builds with the capture preference on, and each response is
        // tagged with the current conversation id.
        if (Build.TYPE.equals("eng") && new BixbyConfigPreferences().isCaptureData()) {
            VivDataCaptureHelper.logResponse(response, ConversationSession.getInstance().getConversationId());
        }
    }

    @Override
    public void onComplete() {
        LogModule.CoreSvc.info("BixbyOnDeviceNlStreamObserver", "onComplete");
        DebugLog.logInfo("[OnDevice][CES][Request]", "Stream Completed");
        notifyStreamFinished();
    }

    @Override
    public void onError(Throwable error) {
        // Every error is reported with ONDEVICE_NLU_FAILURE whatever the Throwable's type. The
        // stream is then treated as finished, with cancelled left unchanged.
        ErrorEvent event = new ErrorEvent("OnDevice Error", error, ErrorCode.ONDEVICE_NLU_FAILURE, true);
        ErrorReporter.reportError(event);
        notifyStreamFinished();
    }
}
