// Stand-in for the assistant's speech server (text-to-speech, streaming recognition and the
// conversation stream), which is an outside service: a plain local server that lets the clients run. Clients reach it
// through the app's endpoint setting (a "localhost" host is spoken to in plain text).
package com.tellerix.protos.service;

import com.google.protobuf.ByteString;
import com.tellerix.protos.asr2.Asr2Request;
import com.tellerix.protos.asr2.Asr2Response;
import com.tellerix.protos.asr2.AsrReady;
import com.tellerix.protos.asr2.TranscriptionResult;
import com.tellerix.protos.tts.TtsRequest;
import com.tellerix.protos.tts.TtsResponse;
import com.tellerix.protos.viv.CapsuleRequestFinished;
import com.tellerix.protos.viv.ClientFunctionCall;
import com.tellerix.protos.viv.Message;
import com.tellerix.protos.viv.SpeechString;
import com.tellerix.protos.viv.VivRequest;
import com.tellerix.protos.viv.VivResponse;

import io.grpc.InsecureServerCredentials;
import io.grpc.Server;
import io.grpc.okhttp.OkHttpServerBuilder;
import io.grpc.stub.StreamObserver;

import java.io.IOException;
import java.util.function.Function;

/**
 * Speaks every text as 100 ms of silence (16 kHz, 16-bit mono) a word, takes a streaming recognition when
 * ready and recognizes every utterance as an empty final transcription; answers every intent
 * request on the conversation stream with a message that repeats its utterance, and every spoken
 * request there, at the end of its audio, with a message that tells how many bytes of audio it
 * received; then finishes the request and ends the execution. Where the server's part (given by
 * its caller) calls a client function for an utterance, it answers with that call instead, and the
 * function's response with a message that repeats its result (or its failure's message).
 */
public class SpeechServerStandIn extends VivServiceGrpc.VivServiceImplBase {
    private static final int SILENCE_BYTES = 3200;

    /** The server's part: the client function an utterance calls, or null for none. */
    private final Function<String, ClientFunctionCall> clientFunctionCalls;

    public SpeechServerStandIn() {
        this(utterance -> null);
    }

    public SpeechServerStandIn(Function<String, ClientFunctionCall> clientFunctionCalls) {
        this.clientFunctionCalls = clientFunctionCalls;
    }

    public static Server start(int port) throws IOException {
        return start(port, utterance -> null);
    }

    public static Server start(int port, Function<String, ClientFunctionCall> clientFunctionCalls) throws IOException {
        return OkHttpServerBuilder.forPort(port, InsecureServerCredentials.create())
                .addService(new SpeechServerStandIn(clientFunctionCalls).bindService())
                .build()
                .start();
    }

    @Override
    public void ttsStream(TtsRequest request, StreamObserver<TtsResponse> responseObserver) {
        responseObserver.onNext(TtsResponse.newBuilder()
                .setMetadata(TtsResponse.Metadata.newBuilder()
                        .setLanguage(request.getLanguage())
                        .setText(request.getText())
                        .build())
                .build());
        // 100 ms of silence a word of the text.
        String text = request.getText().trim();
        int words = text.isEmpty() ? 0 : text.split("\\s+").length;
        responseObserver.onNext(TtsResponse.newBuilder().setData(ByteString.copyFrom(new byte[SILENCE_BYTES * words])).build());
        responseObserver.onNext(TtsResponse.newBuilder().setEnd(true).build());
        responseObserver.onCompleted();
    }

    @Override
    public StreamObserver<Asr2Request> asr2Stream(StreamObserver<Asr2Response> responseObserver) {
        return new StreamObserver<Asr2Request>() {
            private boolean answered;

            @Override
            public void onNext(Asr2Request request) {
                if (request.getTypeCase() == Asr2Request.TypeCase.INITEVENT) {
                    responseObserver.onNext(Asr2Response.newBuilder().setAsrReady(AsrReady.getDefaultInstance()).build());
                }
                if (!answered && request.getAudioDataEvent().getEnd()) {
                    answered = true;
                    responseObserver.onNext(Asr2Response.newBuilder()
                            .setTranscriptionResult(TranscriptionResult.newBuilder().setTranscriptionCompleted(true).build())
                            .build());
                    responseObserver.onCompleted();
                }
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onCompleted() {
                if (!answered) {
                    answered = true;
                    responseObserver.onCompleted();
                }
            }
        };
    }

    @Override
    public StreamObserver<VivRequest> vivStream(StreamObserver<VivResponse> responseObserver) {
        return new StreamObserver<VivRequest>() {
            private boolean answered;

            private long audioBytes = -1;

            @Override
            public void onNext(VivRequest request) {
                if (answered) {
                    return;
                }
                if (request.getMetadataEvent().hasAsr2SpeechToText()) {
                    audioBytes = 0;
                }
                if (audioBytes >= 0 && request.hasAsr2AudioData()) {
                    audioBytes += request.getAsr2AudioData().getAudioData().size();
                    if (request.getAsr2AudioData().getEnd()) {
                        answer(audioBytes + " bytes of audio");
                    }
                    return;
                }
                VivRequest.IntentRequest intent = request.getMetadataEvent().getIntentRequest();
                if (request.hasFunctionResponseEvent()) {
                    VivRequest.FunctionResponse response = request.getFunctionResponseEvent();
                    answer(response.hasFailure() ? response.getFailure().getMessage() : response.getResultJson());
                } else if (request.getMetadataEvent().hasIntentRequest()) {
                    String utterance = intent.getNl().isEmpty() ? intent.getSixtree() : intent.getNl();
                    ClientFunctionCall call = clientFunctionCalls.apply(utterance);
                    if (call == null) {
                        answer(utterance);
                    } else {
                        responseObserver.onNext(VivResponse.newBuilder().setClientFunctionCall(call).build());
                    }
                }
            }

            private void answer(String text) {
                answered = true;
                responseObserver.onNext(VivResponse.newBuilder()
                        .setMessage(Message.newBuilder()
                                .setText(SpeechString.newBuilder().setDisplay(text).setSpeech(text).build())
                                .build())
                        .build());
                responseObserver.onNext(VivResponse.newBuilder()
                        .setCapsuleRequestFinished(CapsuleRequestFinished.getDefaultInstance())
                        .build());
                responseObserver.onCompleted();
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onCompleted() {
                if (!answered) {
                    answered = true;
                    responseObserver.onCompleted();
                }
            }
        };
    }
}
