/*
 * Contract shared by the on-device ASR engine and the inert dummy, through which
 * OnDeviceCesConnection drives the connection lifecycle, audio streaming, recognition and direct
 * requests. The isSessionOpen result decides whether reconnect and disconnect do anything, and
 * writeAudio reports by its boolean whether the data was taken.
 */
package com.samsung.android.bixby.agent.ondevice;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.ondevice2.OnDeviceAsrResultHandler;
import com.samsung.android.phoebus.action.ActionExecutor;

import java.util.Map;
import java.util.function.Consumer;

public interface OnDeviceConnection {

    void connect(Context context, boolean pendingStartSTTMessage);

    void disconnect(Context context);

    boolean isActive();

    void clearState();

    OnDeviceContext getContext();

    void setEngineOptions(Map<String, String> bundle);

    void refresh(Context context, boolean newStatus);

    void releaseStream(boolean streamClose);

    void cancelRecognizer();

    void finishStream();

    boolean isSessionOpen();

    ActionExecutor getActionExecutor();

    void startExecution(OnDeviceAsrResultHandler onDeviceAsrResultHandler, Bundle wakeupInfo, boolean isStreamLatencyTestEnabled, boolean isBixbyTriggerLatencyTestEnabled);

    boolean writeAudio(byte[] data);

    void flushAudio();

    void sendRequest(String
                             grpcCallName, String jsonCallRequest, Consumer<Bundle> responseConsumer);
}
