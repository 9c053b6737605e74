/*
 * Facade that owns one OnDeviceASR and adds a static language-pack version check. init sets the
 * engine up in the given mode and then loads the decoder, returning only loadDecoder's status.
 * startDecoding empties the input buffer before starting, so each session begins on a reset
 * buffer. setOption, setVerbose, getModelType and getModelName return fixed values without
 * reaching the engine.
 */
package com.samsung.sec.svoice.asr.ondeviceasr;

import com.samsung.sec.svoice.asr.ondeviceasr.asr.ASRCore;

public class OnDeviceAsrAPI {
    public enum ASR_MODEL {MOCHA, RNNT, CONFORMER}
    /**
     * Only index 0 is compared, because the loops skip negative entries; the accepted range is
     * major version 1 through 2.
     */
    private final static int[] minimumSupportingVersion = new int[]{1,-1,-1};
    private final static int[] maximumSupportingVersion = new int[]{2,-1,-1};
    private final OnDeviceASR asr = new OnDeviceASR();
    /**
     * The same string as getLibVersion and as the version OnDeviceASR logs.
     */
    private static String core_version = "2.0.11";

    // Check OnDeviceASRLibrary Version Compatibility
    public static boolean checkLanguagePackCompatibility(String version) {
        // Both bounds must hold: "1.4.2" passes, "3.0.0" fails the upper check and "0.9" fails the
        // lower one.
        try {
            if (!checkVersionOver(version, minimumSupportingVersion))
                return false;
            return checkVersionLower(version, maximumSupportingVersion);
        } catch (Exception e) {
            // A non-numeric part (NumberFormatException) or a null version (NullPointerException)
            // yields false instead of propagating.
            return false;
        }
    }

    // Check Just Equals
    private boolean checkVersionEquals(String version, int[] supportVersion) {
        // split takes a regex, so the dot is escaped to split on literal dots.
        String[] targetVersion = version.split("\\.");
        for (int i = 0;  i < supportVersion.length; ++i) {
            if (supportVersion[i] < 0)
                continue;
            if (Integer.parseInt(targetVersion[i]) != supportVersion[i])
                return false;
        }
        return true;
    }

    // Check Lower Or Equal
    private static boolean checkVersionLower(String version, int[] supportVersion) {
        String[] targetVersion = version.split("\\.");
        for (int i = 0;  i < supportVersion.length; ++i) {
            if (supportVersion[i] < 0)
                continue;
            // Parts past supportVersion's length are never read, so "2.99.7" passes since only its
            // 2 is compared.
            if (Integer.parseInt(targetVersion[i]) > supportVersion[i])
                return false;
        }
        return true;
    }

    // Check Over
    private static boolean checkVersionOver(String version, int[] supportVersion) {
        String[] targetVersion = version.split("\\.");
        for (int i = 0;  i < supportVersion.length; ++i) {
            if (supportVersion[i] < 0)
                continue;
            // Any part below its minimum rejects the version, e.g. "0.9.1" fails at index 0
            // because 0 < 1.
            if (Integer.parseInt(targetVersion[i]) < supportVersion[i])
                return false;
        }
        return true;
    }

    public static String getVersion(){
        return core_version;
    }

    public String getLibVersion() {
        return "2.0.11";
    }

    public int init(ASRCoreMode mode ,String modelPath) {
        // modelPath is passed as the String argument of OnDeviceASR.init with no Context; this
        // call's status is not returned, only loadDecoder's.
        asr.init(mode, modelPath);
        return loadDecoder();
    }

    public int startDecoding() {
        // The reset's status is dropped; only startDecoding's status reaches the caller.
        resetInputBuffer();
        return asr.startDecoding();
    }

    public int onSpeechEnd() {
        return asr.onSpeechEnd();
    }

    public int setASRResponseListener(ASRCore.onASRResponseListener response) {
        return asr.setASRResponseListener(response);
    }

    public int setASRStatusListener(ASRCore.onASRStatusListener status) {
        return asr.setASRStatusListener(status);
    }

    public int setASRErrorListener(ASRCore.onASRErrorListener err) {
        return asr.setASRErrorListener(err);
    }

    public int loadDecoder() {return asr.loadDecoder();}

    public int sendAsrData(short[] i_wave_data, int i_wave_len) {
        return asr.sendAsrData(i_wave_data, i_wave_len);
    }

    public int resetInputBuffer() {return asr.resetInputBuffer();}

    public int cancel() {
        return asr.cancel();
    }

    public int deinit() {return asr.deinit();}

    /**
     * Returns 1 without forwarding the option to the engine.
     */
    public int setOption(String option, String val) {return 1;}

    public int getSampleRate() {
        return asr.getSampleRate();
    }

    /**
     * Does nothing; the mode is not passed on.
     */
    public void setVerbose(int mode) { }

    public int getBufferSize() {
        // Delegates to OnDeviceASR, which gives 1600 samples, 100 ms at 16 kHz.
        return asr.getBufferSize();
    }

    public int getAudioSource(){
        return asr.getAudioSource();
    }
    public int getAudioEncoding(){
        return asr.getAudioEncoding();
    }
    public int getAudioChannel(){
        return asr.getAudioChannel();
    }

    /**
     * Returns CONFORMER whatever model was initialised.
     */
    public OnDeviceAsrAPI.ASR_MODEL getModelType() {return OnDeviceAsrAPI.ASR_MODEL.CONFORMER;}

    public String getModelName() {return "";}
}
