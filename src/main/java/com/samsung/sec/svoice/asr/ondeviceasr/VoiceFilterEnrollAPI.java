/*
 * Drives an OnDeviceASR engine in enrollment mode behind a small state machine: init moves
 * UNDEFINED to INIT, extractFeature moves to EXTRACT, cancel to FINISH, and deinit back to
 * UNDEFINED. init must come first, since extractFeature refuses to run in UNDEFINED.
 * extractFeature reads a whole stream as 16-bit little-endian PCM and feeds it to the engine in
 * one start, send and stop pass. Listener setters, verbosity and the output path are passed
 * straight to the engine.
 */
package com.samsung.sec.svoice.asr.ondeviceasr;

import errorcode.Callback;

import com.samsung.sec.sr.spl.asr.AsrLogger;
import com.samsung.sec.svoice.asr.ondeviceasr.asr.ASRCore;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class VoiceFilterEnrollAPI {
    private static String TAG = "eASR_enrollment";
    private final OnDeviceASR asr;
    private AsrLogger.Loggable Log;
    public enum ENROLL_STATE {UNDEFINED, INIT, EXTRACT, FINISH}


    public ENROLL_STATE getEnrollState() {
        return enroll_state;
    }

    private ENROLL_STATE enroll_state = ENROLL_STATE.UNDEFINED;

    public void setEnrollState(ENROLL_STATE state) {
        this.enroll_state = state;
    }

    /**
     * Accepted only in UNDEFINED; the state becomes INIT even when the engine returns a nonzero
     * code, which is handed back unchanged.
     */
    public int init(String modelPath) {
        if(enroll_state != ENROLL_STATE.UNDEFINED) {
            Log.i(TAG, "enrollment is already initialized " + enroll_state);
            return Callback.ERR_INVALID_STATE.getCode();
        }
        int ret = asr.init(ASRCoreMode.ENROLLMENT, modelPath);
        setEnrollState(ENROLL_STATE.INIT);
        return ret;
    }

    public VoiceFilterEnrollAPI() {
        asr = new OnDeviceASR();
        Log = new AsrLoggerAndroid();
    }

    /**
     * Sizes the buffer from available() and drops an odd trailing byte: 10 bytes give 5 samples,
     * and the bytes 0x01 0x02 give the sample 0x0201, or 513.
     */
    private short[] getAudio(InputStream inputStream) throws IOException {
        int length = inputStream.available();
        byte[] buffer = new byte[length];

        int numByte = inputStream.read(buffer);
        Log.d(TAG, "Read num byte: " + numByte);
        ByteBuffer byteBuf = ByteBuffer.wrap(buffer);
        byteBuf.order(ByteOrder.LITTLE_ENDIAN);
        short[] shorts = new short[length/2];
        byteBuf.asShortBuffer().get(shorts);
        return shorts;
    }
    /**
     * Rejected only in UNDEFINED, so it can run again after EXTRACT or FINISH; returns 1 after the
     * samples have been sent.
     */
    public int extractFeature(InputStream inputStream) throws IOException {
        if(enroll_state == ENROLL_STATE.UNDEFINED) {
            Log.i(TAG, "enrollment need to be init");
            return Callback.ERR_INVALID_STATE.getCode();
        }
        // Cancelling and resetting first clears any earlier run before the new audio starts.
        asr.cancel();
        Log.d(TAG, "start Extract");
        asr.reset();
        short[] buffer = getAudio(inputStream);
        asr.start();
        asr.sendAsrData(buffer, buffer.length);
        asr.stop();
        setEnrollState(ENROLL_STATE.EXTRACT);
        Log.d(TAG, "finish Extract");
        return 1;
    }
    public int setEnrollErrorListener(ASRCore.onASRErrorListener listener) {
        return asr.setASRErrorListener(listener);
    }
    public int setEnrollResponseListener(ASRCore.onASRResponseListener listener) {
        return asr.setASRResponseListener(listener);
    }
    public int setEnrollStatusListener(ASRCore.onASRStatusListener listener) {
        return asr.setASRStatusListener(listener);
    }
    /**
     * Returns 0 without touching the engine when nothing was initialized; afterwards init can be
     * called again.
     */
    public int deinit() {
        if(enroll_state == ENROLL_STATE.UNDEFINED) {
            return 0;
        }
        asr.cancel();
        int ret = asr.release();
        setEnrollState(ENROLL_STATE.UNDEFINED);
        return ret;
    }
    /**
     * Leaves the engine allocated and sets FINISH, so extractFeature can still run, and deinit is
     * still needed to release the engine.
     */
    public int cancel() {
        if(enroll_state == ENROLL_STATE.UNDEFINED) {
            return 0;
        }
        int ret = asr.cancel();
        setEnrollState(ENROLL_STATE.FINISH);
        return ret;
    }
    public void setVerbose(int level) {
        asr.setVerbose(level);
    }
    public int setOutputPath(String path) {return asr.setSpkFeaturePath(path);}
    public String getVersion() {return OnDeviceASR.getVersion();}
}
