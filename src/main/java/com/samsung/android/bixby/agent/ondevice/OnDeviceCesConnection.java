/*
 * Routes each call to one of two OnDeviceConnection engines: the lazily created on-device ASR
 * connection or the inert dummy, picked again on every call from onDeviceEnabled. The flag is
 * first read from the feature checker at construction and is re-read only in onSettingChanged,
 * connect and reconnect, so every other call keeps using the engine chosen at the last re-read. As
 * a HistoryCallback it mirrors history items into the selected engine's OnDeviceContext. reconnect
 * and disconnect act only when the selected engine reports an open session, and both finish the
 * stream first.
 */
package com.samsung.android.bixby.agent.ondevice;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.OnDeviceBixbyFeatureChecker;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.history.HistoryCallback;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.ondevice2.OnDeviceAsrConnectionImpl;
import com.samsung.android.bixby.agent.ondevice2.OnDeviceAsrResultHandler;
import com.samsung.android.phoebus.action.ActionExecutor;

import dagger.Lazy;

import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Forwards calls to the on-device engine while on-device Bixby is available,
 * otherwise to the dummy connection.
 */
public class OnDeviceCesConnection implements HistoryCallback {

    /**
     * Evaluated on each call rather than once, so a change to onDeviceEnabled takes effect on the
     * next forwarded call. Lazy.get creates the on-device engine the first time it is chosen and
     * then returns the same instance.
     */
    private final Supplier<OnDeviceConnection> connectionSupplier;
    private boolean onDeviceEnabled = OnDeviceBixbyFeatureChecker.getInstance().isAvailableNow();

    public OnDeviceCesConnection(Lazy<OnDeviceAsrConnectionImpl> onDeviceAsrEngine, DummyOnDeviceCesConnection dummyEngine) {
        this.connectionSupplier = () -> selectConnection(onDeviceAsrEngine, dummyEngine);
    }

    private OnDeviceConnection selectConnection(Lazy<OnDeviceAsrConnectionImpl> onDeviceAsrEngine, DummyOnDeviceCesConnection dummyEngine) {
        return onDeviceEnabled ? onDeviceAsrEngine.get() : dummyEngine;
    }

    @Override
    public void accept(HistoryItem historyItem) {
        // History is mirrored only while offline commands are available. A null item resets the
        // context instead of updating it.
        if (OnDeviceBixbyFeatureChecker.getInstance().isOfflineCommandAvailable()) {
            if (historyItem != null) {
                getOnDeviceContext().updateFromResponses(historyItem);
            } else {
                getOnDeviceContext().reset();
            }
        }
    }

    public void setDmInfo(Map<String, String> bundle) {
        connectionSupplier.get().setEngineOptions(bundle);
    }

    public void onSettingChanged(Context context, boolean newStatus) {
        // The flag is refreshed before refresh is forwarded, so the engine that matches the new
        // availability is the one notified.
        this.onDeviceEnabled = OnDeviceBixbyFeatureChecker.getInstance().isAvailableNow();

        connectionSupplier.get().refresh(context, newStatus);
    }

    public void cancelRecognizer() {
        LogModule.CoreSvc.info("OnDeviceCesConnection", "cancelRecognizer");

        connectionSupplier.get().cancelRecognizer();
    }

    public ActionExecutor getActionExecutor() {
        return connectionSupplier.get().getActionExecutor();
    }

    public OnDeviceContext getOnDeviceContext() {
        return connectionSupplier.get().getContext();
    }

    public boolean isActive() {
        return connectionSupplier.get().isActive();
    }

    public void connect(Context context, boolean pendingStartSTTMessage) {
        // Re-reading the flag makes connect reach the current engine. A mismatch is only logged
        // and the call still proceeds: for example, flag false with a pending start true goes to
        // the dummy, which logs it again.
        this.onDeviceEnabled = OnDeviceBixbyFeatureChecker.getInstance().isAvailableNow();

        if (onDeviceEnabled != pendingStartSTTMessage) {
            LogModule.CoreSvc.error("OnDeviceCesConnection", "abnormal case: " + onDeviceEnabled + " vs " + pendingStartSTTMessage);
        }

        connectionSupplier.get().connect(context, pendingStartSTTMessage);
    }

    public void sendRequest(String grpcCallName, String jsonCallRequest, Consumer<Bundle> responseConsumer) {
        connectionSupplier.get().sendRequest(grpcCallName, jsonCallRequest, responseConsumer);
    }

    public void reconnect(Context context) {
        this.onDeviceEnabled = OnDeviceBixbyFeatureChecker.getInstance().isAvailableNow();

        OnDeviceConnection connection = connectionSupplier.get();

        // Nothing happens without an open session. Otherwise the stream is finished and the state
        // cleared before connect runs with a pending start, and connect re-reads availability once
        // more.
        if (connection.isSessionOpen()) {
            connection.finishStream();
            connection.clearState();

            connect(context, true);
        }
    }

    public void release(boolean streamClose) {
        LogModule.CoreSvc.info("OnDeviceCesConnection", "release, closeStream = " + streamClose);
        connectionSupplier.get().releaseStream(streamClose);
    }

    public boolean writeAudio(byte[] buffer) {
        return connectionSupplier.get().writeAudio(buffer);
    }

    public void flushAudio() {
        connectionSupplier.get().flushAudio();
    }

    public void startExecution(OnDeviceAsrResultHandler onDeviceAsrResultHandler, Bundle wakeupInfo, boolean isStreamLatencyTestEnabled, boolean isBixbyTriggerLatencyTestEnabled) {
        connectionSupplier.get().startExecution(onDeviceAsrResultHandler, wakeupInfo, isStreamLatencyTestEnabled, isBixbyTriggerLatencyTestEnabled);
    }

    public void disconnect(Context context) {
        OnDeviceConnection connection = connectionSupplier.get();

        // No call reaches the engine unless a session is open. finishStream runs before
        // disconnect.
        if (connection.isSessionOpen()) {
            connection.finishStream();
            connection.disconnect(context);
        }
    }
}
