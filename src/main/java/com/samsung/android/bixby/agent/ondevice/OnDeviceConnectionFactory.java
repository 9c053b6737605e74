/*
 * Builds the streams used when a request is served on device. createSession wraps an
 * OnDeviceNlStream around the selected engine's ActionExecutor and an observer that forwards
 * cancel, stream, error and response events to the given VivResponseObserver. That observer keeps
 * the latest history string and sends it with the request id when the stream completes.
 * createSessionWithListener uses a caller-supplied observer instead. The executor is fetched when
 * the stream is built, so each stream uses whichever engine OnDeviceCesConnection selects at that
 * moment.
 */
package com.samsung.android.bixby.agent.ondevice;

import android.os.Bundle;

import com.samsung.android.bixby.agent.misc.Endpoint;
import com.samsung.android.bixby.agent.ondevice.history.OnDeviceHistorySender;
import com.samsung.android.bixby.agent.ondevice.stream.OnDeviceNlStream;
import com.samsung.android.bixby.agent.ondevice.stream.OnDeviceNlStreamObserver;
import com.samsung.android.bixby.agent.ondevice.stream.OnDeviceNlStreamObserverImpl;
import com.samsung.android.bixby.agent.viv.stream.VivResponseObserver;
import com.samsung.android.phoebus.action.DmInfo;
import com.tellerix.protos.viv.VivResponse;

import com.google.gson.JsonObject;

public class OnDeviceConnectionFactory {

    private final OnDeviceCesConnection connection;

    public OnDeviceConnectionFactory(OnDeviceCesConnection connection) {
        this.connection = connection;
    }

    /**
     * Note: this connection doesn't use an actual endpoint
     */
    public Endpoint createEndpoint() {
        return new Endpoint("localhost::ondevice", 443);
    }

    public OnDeviceNlStream createSession(VivResponseObserver vivResponseObserver, String requestId) {
        return new OnDeviceNlStream(
                connection.getActionExecutor(),
                new OnDeviceNlStreamObserver() {

                    // Each history received overwrites the previous one, so only the last one
                    // before completion is sent. If none arrives, nothing is sent.
                    private String lastHistory;

                    @Override
                    public void onCancel(String fromSrc) {
                        vivResponseObserver.onCancel(fromSrc);
                    }

                    @Override
                    public void setStream(OnDeviceNlStream outboundStream) {
                        vivResponseObserver.setStream(outboundStream);
                    }

                    @Override
                    public void onComplete() {
                        // History is sent before the observer is told of completion.
                        if (lastHistory != null) {
                            OnDeviceHistorySender.sendHistory(lastHistory, requestId);
                        }

                        vivResponseObserver.onComplete();
                    }

                    @Override
                    public void onDmInfoReceived(DmInfo dmInfo) {
                        JsonObject jsonPayload = new JsonObject();

                        // Expects dmInfo to hold both a "logging" and an "engineVersions" bundle.
                        // Every key of each is copied as a string property into one JSON object,
                        // and an engine-version key replaces a logging key of the same name.
                        Bundle loggingBundle = dmInfo.get("logging");
                        loggingBundle.keySet().forEach(key -> jsonPayload.addProperty(key, loggingBundle.getString(key)));

                        Bundle engineVersionBundle = dmInfo.get("engineVersions");
                        engineVersionBundle.keySet().forEach(key -> jsonPayload.addProperty(key, engineVersionBundle.getString(key)));
                    }

                    @Override
                    public void onError(Throwable status) {
                        vivResponseObserver.onError(status);
                    }

                    @Override
                    public void onHistoryReceived(String history) {
                        lastHistory = history;
                    }

                    @Override
                    public void onResponse(VivResponse response) {
                        vivResponseObserver.onNext(response);
                    }
                }
        );
    }

    public OnDeviceNlStream createSessionWithListener(OnDeviceNlStreamObserverImpl onDeviceNlStreamObserver) {
        // Stream events go straight to the given observer, with no history sending or forwarding
        // added.
        return new OnDeviceNlStream(connection.getActionExecutor(), onDeviceNlStreamObserver);
    }
}
