/*
 * Declares how requests reach the cloud: on their own, over a given stream, with named stream
 * callbacks and a response observer, or with headers for a host. It also sends MDE, analytics and
 * observation messages and creates ASR request holders for a request and session.
 */
package com.samsung.android.bixby.agent.request;

import com.samsung.android.bixby.agent.request2.BixbyRequest;
import com.samsung.android.bixby.agent.viv.stream.ExecutionListener;
import com.samsung.android.bixby.agent.viv.stream.GrpcStream;
import com.samsung.android.bixby.agent.viv.stream.VivResponseObserver;
import com.tellerix.protos.analytics.AnalyticsRequest;
import com.tellerix.protos.mde.MdeRequest;
import com.tellerix.protos.observation.ObservationsRequest;

import java.util.HashMap;

public interface CloudRequestSender {
    boolean sendWithCallbacks(HashMap<String, GrpcStream> callbacks, BixbyRequest request, VivResponseObserver responseObserver);
    void sendMde(MdeRequest mdeRequest);
    void sendAnalytics(AnalyticsRequest reqId);
    boolean sendWithHeaders(BixbyRequest request, String host, HashMap<String, GrpcStream> callbacks);
    void sendObservations(ObservationsRequest request);
    AsrRequestHolder createRequest(String requestId, String sessionId, ExecutionListener executionListener, boolean epdEnabled);
    boolean sendRequest(BixbyRequest request);
    boolean sendRequest(BixbyRequest request, GrpcStream stream);
}
