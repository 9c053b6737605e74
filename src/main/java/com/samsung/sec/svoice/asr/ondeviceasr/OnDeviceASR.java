/*
 * Wraps one native AsrJava engine in a public speech-recognition API, loading the JNI library once
 * when the class is initialised. The constructor installs an Android logger and creates the
 * engine, and most methods forward straight to it and return its int status. Deprecated overloads
 * log a warning and then either forward with NONE mode and no Context or return without touching
 * the engine. The audio getters together describe the stream a caller should record: 16 kHz, mono,
 * 16-bit PCM from the voice-recognition source. OnDeviceAsrAPI drives it as init, loadDecoder,
 * resetInputBuffer and then startDecoding.
 */
package com.samsung.sec.svoice.asr.ondeviceasr;

import android.app.Application;
import android.content.Context;
import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.util.Log;

import com.samsung.sec.sr.spl.asr.AsrJava;
import com.samsung.sec.svoice.asr.ondeviceasr.asr.ASRCore;

/** ASR library.
 * ASR library
 */
public class OnDeviceASR {
  private static String TAG = "eASR";
  static {
    try {
      // Any Error thrown while loading is caught and dropped, so class initialisation continues
      // even if the library cannot be loaded.
      System.loadLibrary("asr_android_jni");
    } catch (Error error) {
    }
  }
  private AsrJava asr;

  public OnDeviceASR() {
    // setLogger is static on AsrJava, so each construction installs a fresh logger shared by every
    // engine instance before creating its own.
    AsrJava.setLogger(new com.samsung.sec.svoice.asr.ondeviceasr.AsrLoggerAndroid());
    asr = new AsrJava();
  }
  public int deinit() {
    return asr.deinit();
  }

  @Deprecated
  //* do not use this init API */
  public int init(String i_magic_key, Application app) {
    Log.w(TAG, "init(String, Application) is deprecated. please use init(String)");
    // The Application argument is not used; the engine gets NONE mode and a null Context.
    return asr.init(ASRCoreMode.NONE.get(), i_magic_key, null);
  }

  @Deprecated
  /** please use `init(ASRCoreMode, String)` */
  public int init(String i_magic_key) {
    Log.w(TAG, "init(String) is deprecated. please use init(ASRCoreMode, String)");
    return asr.init(ASRCoreMode.NONE.get(), i_magic_key, null);
  }

  @Deprecated
  /** This API is deprecated. */
  public int prepare(String savePath) {
    Log.w(TAG,"prepare(String) is deprecated.");
    // Returns a constant 1 and ignores savePath.
    return 1;
  }
  public int setASRResponseListener(ASRCore.onASRResponseListener response) {
    return asr.setResultListener(response);
  }
  public int setASRStatusListener(ASRCore.onASRStatusListener status) {
    return asr.setStatusListener(status);
  }
  public int setASRErrorListener(ASRCore.onASRErrorListener error) {
    return asr.setErrorListener(error);
  }
  public int loadDecoder() {
    return asr.loadDecoder();
  }
  public int startDecoding() {
    // The version logged here is a fixed string, the same one OnDeviceAsrAPI reports, printed at
    // every decoding start.
    Log.i(TAG, "ASRCORE Version:" + "2.0.11");
    return asr.startDecoding();
  }
  public int setOption(String key, String value) {
    return asr.setOption(key, value);
  }

  /**
   * The length is separate from the array so a partly filled buffer can be sent, e.g. 800 valid
   * samples in a 1600-sample array.
   */
  public int sendAsrData(short[] i_wave_data, int i_wave_len) {
    return asr.sendAsrData(i_wave_data, i_wave_len);
  }

  public int onSpeechEnd() {
    return asr.onSpeechEnd();
  }

  public int cancel() {
    return asr.cancel();
  }

  public int resetInputBuffer() {
    return asr.resetInputBuffer();
  }

  @Deprecated
  /** This API is deprecated. Please use sendAsrData with size param. */
  public int sendAsrData(short[] i_wave_data) {
    Log.w(TAG, "sendAsrData(short[]) is deprecated. please use sendAsrData(short[], int)");
    // Treats the whole array as valid audio; a null array throws NullPointerException here before
    // the engine is reached.
    return sendAsrData(i_wave_data, i_wave_data.length);
  }

  @Deprecated
  /** This API is deprecated. */
  public void run_file(String input_wave_file_path){
    Log.e(TAG, "wav test is deprecated. please use wav test application");
  }

  @Deprecated
  /** This API is deprecated. 'test_itn' is moved into language pack.*/
  public void test_itn(String data){
    Log.e(TAG, "ITN test is moved into langpack");
  }

  @Deprecated
  /** This API is deprecated. */
  public void run_file(boolean first,String file_path){
    Log.e(TAG, "wav test is deprecated. please use wav test application");
  }

  public String getModelName() {
    return asr.getModelName();
  }

  public String getVersion() {
    return asr.getVersion();
  }

  /**
   * Exposed through the getters so a caller can configure its recorder to match the format given
   * to sendAsrData.
   */
  private static final int AUDIOSOURCE = MediaRecorder.AudioSource.VOICE_RECOGNITION;
  private static final int AUDIOENCODING = AudioFormat.ENCODING_PCM_16BIT;
  private static final int AUDIOCHANNEL = AudioFormat.CHANNEL_IN_MONO;
  public int getAudioSource(){
    return AUDIOSOURCE;
  }
  public int getAudioEncoding(){
    return AUDIOENCODING;
  }
  public int getAudioChannel(){
    return AUDIOCHANNEL;
  }

  /** Supported ASR Language Pack Version. */
  public boolean checkLanguagePackCompatibility(String version) {
    return true;
  }

  public void setVerbose(int mask){
    asr.setVerbose(mask);
  }

  public int init(String imagickey, Context context) {
    // Uses NONE mode but, unlike the deprecated overloads, passes the caller's Context to the
    // engine.
    return asr.init(ASRCoreMode.NONE.get(), imagickey, context);
  }

  public int init(ASRCoreMode mode ,String imagickey) {
    int state = asr.init(mode.get(), imagickey, null);
    // Logged after init returns, whatever status it gave.
    Log.i(TAG,"initialzed with "+ mode.get() + " mode");
    return state;
  }

  public int init(ASRCoreMode mode ,String imagickey, Context context) {
    return asr.init(mode.get(), imagickey, context);
  }

  public int getSampleRate() {
    return 16000;
  }

  public int getBufferSize() {
    final int SAMPLE_RATE = getSampleRate();
    final int RESPONSE_TIME = 100;
    // With 16000 Hz and 100 ms this is 16000*100/1000 = 1600 samples; the integer division is
    // exact here.
    return SAMPLE_RATE*RESPONSE_TIME/1000;    // 800(50ms) ~ 1600(100ms) samples
  }

}
