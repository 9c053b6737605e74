package com.samsung.android.bixby.agent.connection;

import com.samsung.android.bixby.agent.connection.data.BixbyRequest;
import com.samsung.android.bixby.agent.connection.grpc.IAsrRequestCallback;
import com.samsung.android.bixby.agent.connection.grpc.IBixbyStream;
import com.samsung.android.bixby.agent.connection.grpc.IStreamObserver;
import com.tellerix.protos.analytics.AnalyticsRequest;
import com.tellerix.protos.mde.MdeRequest;
import com.tellerix.protos.observation.ObservationsRequest;

import java.util.HashMap;

public interface IBixbyRequestExecutor {

    /**
     * Sends a request to Viv based on the request type and its associated values.
     *
     * @param bixbyRequest the bixby request.
     * @return true if request was successfully sent, false if not.
     */
    boolean sendBixbyRequest(BixbyRequest bixbyRequest);

    /**
     * Sends a request to Viv based on the request type and its associated values.
     * The given stream will be used for the request.
     *
     * @param bixbyRequest the bixby request.
     * @param stream stream to be used for sending the request
     * @return true if request was successfully sent, false if not.
     */
    boolean sendBixbyRequest(BixbyRequest bixbyRequest, IBixbyStream stream);

    /**
     * Sends a request to Viv based on the request type.
     *
     * @param bixbyRequest the bixby request.
     * @param streamId stream to be used for sending the request
     * @param uiEventStreams uiEventStreams map containing existing streams
     * @return true if request was successfully sent, false if not
     */
    boolean sendBixbyRequest(BixbyRequest bixbyRequest, String streamId, HashMap<String, IBixbyStream> uiEventStreams);

    boolean sendBixbyRequest(HashMap<String, IBixbyStream> uiEventStreams, BixbyRequest bixbyRequest, IStreamObserver uiEventStreamCallback);

    void sendObservationRequest(ObservationsRequest observationRequest);

    /**
     * Get asr proxy instance for requesting Asr
     *
     * @param requestId     request id of Asr
     * @param asrLanguage   asr language of Asr
     * @param callback  an observer for the Asr results
     *
     * @return an {@link AsrRequestContext} instance for proxy communication with server
     */
    AsrRequestContext getAsrStream(final String requestId, final String asrLanguage, final IAsrRequestCallback callback);

    void sendAnalyticsRequest(AnalyticsRequest analyticsRequest);

    void sendMdeRequest(MdeRequest mdeRequest);

    @FunctionalInterface
    public interface OnSendRequestListener {
        void onSendRequest(BixbyRequest bixbyRequest, IBixbyStream uiBixbyStream);
    }
}
