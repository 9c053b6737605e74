/*
 * Carries one speech-recognition call over a gRPC stream. Lifecycle calls are delegated to a
 * VivGrpcStream built with the same stub and observer. Raw audio bytes are wrapped as ASR audio
 * chunks, but only after a metadata request has gone through send and before an end-of-audio
 * request has. send records both milestones from the type of each request that goes out
 * successfully. Once the end has been sent, later audio is dropped.
 */
package com.samsung.android.bixby.agent.viv.stream;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.log.DebugLog;
import com.samsung.android.bixby.agent.request.CloudByteCall;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.tellerix.protos.asr2.Asr2Request;
import com.tellerix.protos.service.VivServiceGrpc;
import com.tellerix.protos.viv.VivRequest;

import com.google.protobuf.ByteString;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

public final class VivAsrStream extends AbstractVivCall implements CloudByteCall {
    /**
     * Becomes true only after a METADATAEVENT request is accepted by send. Until then sendBinary
     * drops audio.
     */
    private final AtomicBoolean metadataSent = new AtomicBoolean();
    /**
     * Becomes true once an ASR audio chunk or ASR event with the end flag has been sent. From then
     * on sendBinary drops audio.
     */
    private final AtomicBoolean audioEndSent = new AtomicBoolean(false);
    private final VivGrpcStream grpcStream;

    /**
     * Number of audio chunks passed on so far; the first chunk records the FIRST_WORD_SPOKEN
     * tracker event.
     */
    private int audioCounter;

    public VivAsrStream(VivServiceGrpc.VivServiceStub stub, VivResponseObserver responseObserver) {
        super(stub, responseObserver);
        grpcStream = new VivGrpcStream(stub, responseObserver);
        metadataSent.set(false);
        audioCounter = 0;
    }

    /**
     * Covers both the newer ASR audio type and the older ASR event type. Any other request type
     * never counts as the end of audio.
     */
    private boolean isEndOfAudio(VivRequest vivRequest) {
        VivRequest.TypeCase typeCase = vivRequest.getTypeCase();

        if (VivRequest.TypeCase.ASR2AUDIODATA.equals(typeCase)) {
            return vivRequest.getAsr2AudioData().getEnd();
        } else if (VivRequest.TypeCase.ASREVENT.equals(typeCase)) {
            return vivRequest.getAsrEvent().getEnd();
        }

        return false;
    }

    @Override
    public boolean open() {
        DebugLog.logInfo("VivAsrStream", "asr stream " + getId() + " is going to be constructed.");
        return grpcStream.open();
    }

    @Override
    public void setToken(String token) {
        grpcStream.setToken(token);
    }

    @Override
    public void setErrorHandlingMethod(int errorHandlingMethod) {
        grpcStream.setErrorHandlingMethod(errorHandlingMethod);
    }

    @Override
    public void failWith(Throwable t, Consumer<Throwable> failureHandler) {
        grpcStream.failWith(t, failureHandler);
    }

    @Override
    public boolean sendBinary(byte[] data) {
        // Chunks that arrive early are dropped and reported as true, so the caller keeps streaming
        // rather than treating the drop as a failure.
        if (!metadataSent.get()) {
            LogModule.CoreSvc.error("VivAsrStream", "ASRRequest which has the metadata-event has not been sent yet!!! So skip sending audio data chunk.");
            return true;
        }

        if (audioEndSent.get()) {
            LogModule.CoreSvc.error("VivAsrStream", "audio end sent. skip sending audio data");
            return true;
        }

        // Buffers of zero or one byte are not sent, and the method returns false. For example, a
        // 1-byte array is logged and rejected.
        if (data.length > 1) {
            Asr2Request.AudioData asr2AudioData = Asr2Request.AudioData.newBuilder()
                    .setAudioData(ByteString.copyFrom(data))
                    .setEnd(false)
                    .build();
            VivRequest vivRequest = VivRequest.newBuilder().setAsr2AudioData(asr2AudioData).build();

            if (audioCounter == 0) {
                DebugLog.logInfo("[Cloud][CES][Request]", "sendVivRequest first [Asr2Request] AsrCounter[" + (audioCounter + 1) +   "]");
                BixbyTracker.trackEvent(TrackingEvent.FIRST_WORD_SPOKEN, System.currentTimeMillis());
            } else {
                LogModule.CoreSvc.info("VivAsrStream", "[Cloud][CES][Request] sendVivRequest [Asr2Request] AsrCounter[" + (audioCounter + 1) +   "]");
            }

            // The counter goes up before dispatch, so a chunk that fails to dispatch is still
            // counted.
            audioCounter++;

            boolean result = grpcStream.dispatchRequest(vivRequest);
            if (!result) {
                LogModule.CoreSvc.error("VivAsrStream", "[Cloud][CES][Request] sendVivRequest [Asr2Request] Unable to send bytes!");
            }
            return result;

        } else {
            LogModule.CoreSvc.error("VivAsrStream", "Not going to send buffer with " + data.length + " items");
        }

        return false;
    }

    @Override
    public boolean send(VivRequest vivRequest) {
        // Both flags change only after the underlying stream accepts the request, so a request
        // that fails to send leaves audio gating unchanged.
        if (!grpcStream.send(vivRequest)) {
            return false;
        }

        // The type is compared by enum name rather than by the enum value itself, and only the
        // first metadata request flips the flag.
        if (!metadataSent.get() && VivRequest.TypeCase.METADATAEVENT.name().equals(vivRequest.getTypeCase().name())) {
            metadataSent.set(true);
            DebugLog.logInfo("VivAsrStream", "VivAsrStream.mMetadataSent.set(true)");
        }

        if (!audioEndSent.get() && isEndOfAudio(vivRequest)) {
            audioEndSent.set(true);
            DebugLog.logInfo("VivAsrStream", "VivAsrStream.mAudiEndSent.set(true), AsrCounter : " + audioCounter);
        }

        return true;
    }

    @Override
    public long getId() {
        return grpcStream.getId();
    }

    @Override
    public int getErrorHandlingMethod() {
        return grpcStream.getErrorHandlingMethod();
    }

    @Override
    public boolean isActive() {
        return grpcStream.isActive();
    }

    @Override
    public void release() {
        // Calling release on a stream that is not active does nothing, so repeated release calls
        // are harmless here.
        if (!isActive()) {
            return;
        }
        DebugLog.logInfo("VivAsrStream", "asr stream " + getId() + " is going to be released.");
        grpcStream.release();
    }
}
