/*
 * ASR stream that hands all gRPC work to an inner VIV-type VivGrpcStream and adds ordering rules
 * for speech audio. sendRequest forwards any request and, once it has gone out, records whether it
 * was the metadata event and whether it marked the end of audio. sendData turns raw audio bytes
 * into ASR2 audio-data requests, but drops them before the metadata event has been sent and after
 * the end has been sent. getId, isActive, channel info and error handling all report or update the
 * inner stream.
 */
package com.samsung.android.bixby.agent.connection.grpc;

import com.google.protobuf.ByteString;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.connection.IBixbyAsrStream;
import com.samsung.android.bixby.agent.log.LogCoreProd;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.tellerix.protos.asr2.Asr2Request;
import com.tellerix.protos.asr2.Asr2Request.AudioData;
import com.tellerix.protos.service.VivServiceGrpc;
import com.tellerix.protos.viv.VivRequest;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

public final class VivAsrStream extends AbstractGrpcStream implements IBixbyAsrStream {

    public final VivGrpcStream mVivGrpcStream;

    /**
     * Each flag is set once by sendRequest, and nothing in this class clears it again.
     */
    public final AtomicBoolean mMetadataSent = new AtomicBoolean();
    public final AtomicBoolean mAudioEndSent = new AtomicBoolean(false);
    /**
     * Counts the audio chunks handed to the inner stream; the first chunk triggers the first-word
     * tracking event.
     */
    public int mAsrCounter;

    public VivAsrStream(VivServiceGrpc.VivServiceStub serviceStub, IStreamObserver grpcStreamObserver) {
        super(grpcStreamObserver, serviceStub);
        mVivGrpcStream = new VivGrpcStream(VivGrpcStream.StreamType.VIV, serviceStub, grpcStreamObserver);
        mMetadataSent.set(false);
        mAsrCounter = 0;
    }

    @Override
    public long getId() {
        return mVivGrpcStream.getId();
    }

    @Override
    public boolean isActive() {
        return mVivGrpcStream.isActive();
    }

    @Override
    public void setChannelInfo(String channelInfo) {
        mVivGrpcStream.setChannelInfo(channelInfo);
    }

    @Override
    public boolean construct() {
        LogCoreProd.d(VivAsrStream.class.getSimpleName(), "asr stream " + getId() + " is going to be constructed.");
        return mVivGrpcStream.construct();
    }

    @Override
    public void release() {
        // Releasing an inactive stream does nothing, so repeated release calls reach the inner
        // stream at most while it is active.
        if (!isActive()) {
            return;
        }

        LogCoreProd.d(VivAsrStream.class.getSimpleName(), "asr stream " + getId() + " is going to be released.");
        mVivGrpcStream.release();
    }

    @Override
    public boolean sendRequest(final Object o) {
        // The flags change only after a successful send, so a failed metadata send keeps audio
        // blocked.
        if (!mVivGrpcStream.sendRequest(o)){
            return  false;
        }
        if (!mMetadataSent.get() &&
                VivRequest.TypeCase.METADATAEVENT.name().equals(((VivRequest) o).getTypeCase().name())) {
            mMetadataSent.set(true);
            LogCoreProd.d(VivAsrStream.class.getSimpleName(), "VivAsrStream.mMetadataSent.set(true)");
        }

        // Once this flag is set, later sendData calls drop their audio.
        if (!mAudioEndSent.get() && isAudioEnd((VivRequest) o)) {
            mAudioEndSent.set(true);
            LogCoreProd.d(VivAsrStream.class.getSimpleName(), "VivAsrStream.mAudiEndSent.set(true), AsrCounter : " + mAsrCounter);
        }
        return true;
    }

    public final boolean isAudioEnd(VivRequest vivRequest) {

        VivRequest.TypeCase typeCase = vivRequest.getTypeCase();

        if (VivRequest.TypeCase.ASR2AUDIODATA.equals(typeCase)) {
            // Both the ASR2 audio-data type and the ASR event type can carry the end flag; any
            // other type counts as not the end.
            return vivRequest.getAsr2AudioData().getEnd();
        } else if (VivRequest.TypeCase.ASREVENT.equals(typeCase)) {
            return vivRequest.getAsrEvent().getEnd();
        }

        return false;
    }


    @Override
    public boolean sendData(byte[] audio) {

        if (!mMetadataSent.get()) {
            Log.CoreSvc.e(VivAsrStream.class.getSimpleName(), "ASRRequest which has the metadata-event has not been sent yet!!!" +
                    " So skip sending audio data chunk.");
            // Dropped audio still returns true, so callers do not treat it as a failure; only a
            // too-short buffer or a failed send returns false.
            return true;
        }

        if (mAudioEndSent.get()) {
            Log.CoreSvc.e(VivAsrStream.class.getSimpleName(), "audio end sent. skip sending audio data");
            return true;
        }

        // Buffers of zero or one byte are refused with false.
        if (audio.length <= 1) {
            Log.CoreSvc.e(VivAsrStream.class.getSimpleName(), "Not going to send buffer with " + audio.length + " items");
            return false;
        }

        Asr2Request.AudioData.Builder audioDataRequestBuilder = Asr2Request.AudioData.newBuilder();
        audioDataRequestBuilder.setAudioData(ByteString.copyFrom(audio));
        audioDataRequestBuilder.setEnd(false);
        Asr2Request.AudioData audioDataRequest = audioDataRequestBuilder.build();

        VivRequest.Builder builder = VivRequest.newBuilder();
        builder.setAsr2AudioData(audioDataRequest);

        VivRequest vivRequest = builder.build();
        // The counter is checked before it is incremented, so the tracker fires only for the first
        // chunk: with counts 0, 1 and 2 it fires once, at 0.
        if (mAsrCounter == 0) {
            LogCoreProd.d("[Cloud][CES][Request]", "sendVivRequest first [Asr2Request]");
            BixbyTracker.trackEvent(TrackingEvent.FIRST_WORD_SPOKEN, System.currentTimeMillis());
        }
        mAsrCounter++;

        // Audio goes through sendMessage, not sendRequest, so it skips this class's metadata and
        // end-of-audio tracking.
        boolean isSuccess = mVivGrpcStream.sendMessage(vivRequest);

        if (!isSuccess) {
            Log.CoreSvc.e(VivAsrStream.class.getSimpleName(), "Unable to send bytes!");
        }
        return isSuccess;
    }

    @Override
    public void setError(Throwable throwable, Consumer<Throwable> errorCallback) {
        mVivGrpcStream.setError(throwable, errorCallback);
    }
    @Override
    public void setErrorHandlingMethod(int errorHandlingMethod) {
        mVivGrpcStream.setErrorHandlingMethod(errorHandlingMethod);
    }

    @Override
    public int getErrorHandlingMethod() {
        return mVivGrpcStream.getErrorHandlingMethod();
    }
}
