/*
 * Inert OnDeviceConnection that OnDeviceCesConnection routes to while on-device processing is
 * unavailable. Apart from connect, every method does nothing or returns a fixed false or null, so
 * no session is ever open and no audio is accepted.
 */
package com.samsung.android.bixby.agent.ondevice;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.ondevice2.OnDeviceAsrResultHandler;
import com.samsung.android.bixby.agent.ondeviceasr.OnDeviceJobManager;
import com.samsung.android.phoebus.action.ActionExecutor;

import java.util.Map;
import java.util.function.Consumer;

public class DummyOnDeviceCesConnection implements OnDeviceConnection {

    /**
     * One fixed context is returned on every call. Its printToast is overridden to do nothing, so
     * the state toast never appears, while the other OnDeviceContext behaviour is kept.
     */
    private final OnDeviceContext dummyContext = new OnDeviceContext() {
        @Override
        public void printToast(Context context) {
        }
    };

    @Override
    public void connect(Context context, boolean pendingStartSTTMessage) {
        // A pending start request is not expected here, so it is only logged. Otherwise the call
        // logs a setting-change message and cancels all jobs queued in OnDeviceJobManager for this
        // context.
        if (pendingStartSTTMessage) {
            LogModule.CoreSvc.warn("DummyOnDeviceCesConnection", "unexpected state");
        } else {
            LogModule.CoreSvc.info("DummyOnDeviceCesConnection", "onDeviceBixbySettingOnChanged");
            OnDeviceJobManager.cancelAll(context);
        }
    }

    @Override
    public void disconnect(Context context) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void clearState() {

    }

    @Override
    public OnDeviceContext getContext() {
        return dummyContext;
    }

    @Override
    public void setEngineOptions(Map<String, String> bundle) {

    }

    @Override
    public void refresh(Context context, boolean newStatus) {

    }

    @Override
    public void releaseStream(boolean streamClose) {

    }

    @Override
    public void cancelRecognizer() {

    }

    @Override
    public void finishStream() {

    }

    @Override
    public boolean isSessionOpen() {
        return false;
    }

    /**
     * Returns null, so OnDeviceConnectionFactory builds its streams with a null executor while
     * this connection is selected.
     */
    @Override
    public ActionExecutor getActionExecutor() {
        return null;
    }

    @Override
    public void startExecution(OnDeviceAsrResultHandler onDeviceAsrResultHandler, Bundle wakeupInfo, boolean isStreamLatencyTestEnabled, boolean isBixbyTriggerLatencyTestEnabled) {

    }

    /**
     * Every write is reported as not accepted.
     */
    @Override
    public boolean writeAudio(byte[] data) {
        return false;
    }

    @Override
    public void flushAudio() {

    }

    @Override
    public void sendRequest(String grpcCallName, String jsonCallRequest, Consumer<Bundle> responseConsumer) {

    }
}
