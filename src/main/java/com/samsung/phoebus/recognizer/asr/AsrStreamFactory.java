/*
 * Builds the bidirectional speech recognition session by pairing the caller's response observer
 * with an AsrStreamer, which supplies the gRPC stream and the ordered states the session moves
 * through.
 */
package com.samsung.phoebus.recognizer.asr;

import com.samsung.phoebus.recognizer.asr.stream.AsrStreamer;
import com.tellerix.protos.asr2.Asr2Request;
import com.tellerix.protos.asr2.Asr2Response;
import com.tellerix.protos.service.VivServiceGrpc;

import speech.session.Communicator;

import io.grpc.stub.StreamObserver;

import java.util.concurrent.Executor;

public class AsrStreamFactory {
    /**
     * The executor is passed on to run the request-sending worker, and the stub opens the server
     * stream.
     */
    public static Communicator<Asr2Request, Asr2Response> create(Executor executor,
                                                                 VivServiceGrpc.VivServiceStub asrStub,
                                                                 StreamObserver<Asr2Response> clientResponseObserver) {

        return new Communicator<>(clientResponseObserver, new AsrStreamer(asrStub, executor));
    }
}
