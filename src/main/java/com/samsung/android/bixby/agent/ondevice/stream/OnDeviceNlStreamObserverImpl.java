/*
 * Turns the on-device executor's callbacks into the VivResponse flow used by the rest of the
 * agent. Every response goes to both the VivResponseObserver and the ResponseHandler. A synthetic
 * BeginExecution is sent before the first counted response, and an EndExecution is sent when the
 * stream completes or fails, after which the stream is released. The stream comes from
 * setStream(), which OnDeviceNlStream's constructor calls. History stored by onHistoryReceived()
 * is sent on completion, and DM info goes to the tracker and the summary reporter.
 */
package com.samsung.android.bixby.agent.ondevice.stream;

import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.latency.LatencyLogger;
import com.samsung.android.bixby.agent.ondevice.OnDeviceErrorListener;
import com.samsung.android.bixby.agent.ondevice.history.OnDeviceHistorySender;
import com.samsung.android.bixby.agent.summary.SummaryReporter;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.viv.stream.GrpcStream;
import com.samsung.android.bixby.agent.viv.stream.ResponseHandler;
import com.samsung.android.bixby.agent.viv.stream.VivResponseObserver;
import com.samsung.android.phoebus.action.DmInfo;
import com.tellerix.protos.viv.BeginExecution;
import com.tellerix.protos.viv.EndExecution;
import com.tellerix.protos.viv.VivResponse;

import com.google.gson.JsonObject;

import dagger.Lazy;

import java.util.function.Supplier;

public class OnDeviceNlStreamObserverImpl implements OnDeviceNlStreamObserver {

    /**
     * Counts responses other than CESSERVERINFO and XVIVHOST; it is only checked for zero to
     * detect the first one.
     */
    private int responseCount = 0;
    private GrpcStream stream;
    private final Lazy<SummaryReporter> summaryProvider;
    private final ResponseHandler responseHandler;
    private final VivResponseObserver responseObserver;
    private final OnDeviceErrorListener errorListener;
    private final String currentRequest;
    private final String requestDetail;
    private String history;
    /**
     * Reads the stream on each call, so ids follow a stream set after construction and are 0 while
     * none is set.
     */
    private final Supplier<Long> idSupplier = () -> currentStreamId();

    private Long currentStreamId() {
        return stream == null ? 0 : stream.getId();
    }

    /**
     * The error flag only changes the log line; both paths send the same EndExecution and release
     * the stream.
     */
    private void finish(boolean error) {
        if (error) {
            LogModule.CoreSvc.error("OnDeviceNlStreamObserver", "Finished with error");
        } else {
            LogModule.CoreSvc.info("OnDeviceNlStreamObserver", "streamFinished");
        }
        LogModule.CoreSvc.info("OnDeviceNlStreamObserver", "End execution");
        // setAsrFailure(false) is used on both the success and the error path.
        final EndExecution endExecution = EndExecution.newBuilder().setAsrFailure(false).build();
        VivResponse response = VivResponse.newBuilder().setEndExecution(endExecution).build();
        responseHandler.handle(idSupplier.get(), response, currentRequest, requestDetail);
        // Releasing makes the stream switch to its default observer, so this observer gets no more
        // callbacks from it.
        if (stream != null)
            stream.release();
        else
            LogModule.CoreSvc.warn("OnDeviceNlStreamObserver", "streamFinished: grpcStream is null");
    }

    @Override
    public void onCancel(final String requestInfo) {
        LogModule.CoreSvc.info("OnDeviceNlStreamObserver", "onCancel");
        responseObserver.onCancel(requestInfo);
    }

    @Override
    public void setStream(final OnDeviceNlStream stream) {
        this.stream = stream;
        responseObserver.setStream(stream);
    }

    @Override
    public void onComplete() {
        LogModule.CoreSvc.info("OnDeviceNlStreamObserver", "onComplete");
        // Only the last history received is kept, and nothing is sent if none arrived.
        if (history != null) {
            OnDeviceHistorySender.sendHistory(history, currentRequest);
        }
        responseObserver.onComplete();
        finish(false);
    }

    @Override
    public void onError(final Throwable throwable) {
        LogModule.CoreSvc.info("OnDeviceNlStreamObserver", "onError is invoked " + throwable);
        if ("0".equals(currentRequest)) {
            LogModule.CoreSvc.error("OnDeviceNlStreamObserver", "currentRequest is invalid, so skip all the processing...");
        }
        // The response observer and the error listener are both told before finish() sends
        // EndExecution.
        responseObserver.onError(throwable);
        errorListener.onError(throwable);
        finish(true);
    }

    @Override
    public void onHistoryReceived(final String history) {
        LogModule.CoreSvc.info("OnDeviceNlStreamObserver", "onHistoryReceived");
        this.history = history;
    }

    @Override
    public void onResponse(final VivResponse response) {
        if (LogModule.isLoggable()) {
            LogModule.CoreSvc.info("OnDeviceNlStreamObserver", "onResponse");
        } else {
            LogModule.CoreSvc.debug("OnDeviceNlStreamObserver", "onResponse[" + responseCount + "]: " + response);
        }

        LatencyLogger.logResponse("OnDeviceNlStreamObserver", response, "on_device");

        // Types are compared by name. For example, if CESSERVERINFO arrives first the count stays
        // 0 and no BeginExecution is sent; the next response of another type sends BeginExecution
        // and sets the count to 1.
        if (!VivResponse.TypeCase.CESSERVERINFO.name().equals(response.getTypeCase().name()) && !VivResponse.TypeCase.XVIVHOST.name().equals(response.getTypeCase().name())) {
            if (responseCount == 0) {
                // below is the first response
                LogModule.CoreSvc.info("OnDeviceNlStreamObserver", "First response, begin execution");
                final BeginExecution beginExecution = BeginExecution.newBuilder().build();
                final VivResponse viv = VivResponse.newBuilder().setBeginExecution(beginExecution).build();
                responseHandler.handle(idSupplier.get(), viv, currentRequest, requestDetail);
            }
            responseCount++;
        }
        // Every response goes to both targets, including the two types skipped by the count.
        responseObserver.onNext(response);
        responseHandler.handle(idSupplier.get(), response, currentRequest, requestDetail);
    }

    @Override
    public void onDmInfoReceived(final DmInfo dmInfo) {
        LogModule.CoreSvc.info("OnDeviceNlStreamObserver", "onDmInfoReceived");

        JsonObject json = new JsonObject();
        // The logging and engineVersions bundles are merged into one JSON object as strings; a key
        // found in both takes the engineVersions value, because that bundle is added last.
        Bundle logBundle = dmInfo.get("logging");
        logBundle.keySet().forEach(k -> json.addProperty(k, logBundle.getString(k)));
        Bundle bundle = dmInfo.get("engineVersions");
        bundle.keySet().forEach(k -> json.addProperty(k, bundle.getString(k)));

        // Marks the tracked entry as not online.
        json.addProperty("eOnline", false);
        BixbyTracker.trackEvent(TrackingEvent.ON_DEVICE_BIXBY, json.toString());

        // Only the engineVersions bundle goes to the summary reporter.
        summaryProvider.get().logOnDeviceEngineInfo(bundle);
    }

    /**
     * No stream is held until setStream() is called, so ids reported before then are 0.
     */
    public OnDeviceNlStreamObserverImpl(Lazy<SummaryReporter> summaryProvider, ResponseHandler responseHandler, VivResponseObserver responseObserver, OnDeviceErrorListener errorListener, String currentRequest, String requestInfo) {
        this.summaryProvider = summaryProvider;
        this.responseHandler = responseHandler;
        this.responseObserver = responseObserver;
        this.errorListener = errorListener;
        this.currentRequest = currentRequest;
        this.requestDetail = requestInfo;
    }

}
