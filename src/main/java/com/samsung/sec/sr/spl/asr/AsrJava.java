package com.samsung.sec.sr.spl.asr;

/**
 * Usage: 1) setLogger() 2) (setError/StatusListener(), setResultListener()) 3) init()
 *
 * <p>4) loadDecoder() 5) (startDecoding(), sendAsrData(), onSpeechEnd()) * N 6) cancel() or
 * deinit()
 */
public class AsrJava {

  public interface AsrListener {
    void onAsrResult(AsrResult result);
  }

  private static String TAG = "eASR";

  /**
   * NNStreamer native initialization runs at most once per AsrJava instance, however often init()
   * is called.
   */
  private boolean nnsInitialized = false;
  private ListenerJava listener = null;
  /**
   * The native object is created with each AsrJava and freed only by AsrJni.delete or finalize.
   */
  private AsrJni asr = new AsrJni();
  private AsrState state = new AsrState();

  public AsrJava() {}

  public static void setLogger(AsrLogger.Loggable l) {
    AsrLogger.setLogger(l);
  }

  public int setOption(String key, String val) {
    // Options are not forwarded to the native layer; the result is always 1.
    return 1;
  }

  public String getModelName() {
    return "";
  }

  public String getVersion() {
    return asr.version();
  }

  public void setVerbose(int level) {}

  public int setErrorListener(AsrState.ErrorListener errListener) {
    return state.setErrorListener(errListener);
  }

  public int setStatusListener(AsrState.StatusListener statusListener) {
    return state.setStatusListener(statusListener);
  }

  public boolean checkLanguagePackCompatibility(String bootStripPath) {
    return true;
  }

  /**
   * Initializes ASR library. Before calling this function, use setErrorListener and
   * setStatusListener to set listeners called during this func
   *
   * @param mode           ASR mode
   * @param libPath        path passed to the native init
   * @param contextObject  object used to initialize NNStreamer once, if not null
   * @return 0: success, 1: error
   */
  public int init(AsrMode mode, String libPath, Object contextObject) {

    // With a null contextObject, NNStreamer setup is skipped, and a later init() with a non-null
    // context still performs it.
    if (!nnsInitialized && contextObject != null) {
      Object context = contextObject;
      NnstreamerJNI.nnstreamer_native_initialize(context);
      nnsInitialized = true;
    }

    // Any nonzero native result becomes 1. AsrState then sends the specific error, chosen from the
    // current state, to the error listener.
    if (asr.init(mode, libPath) != 0) {
      state.initFailed();
      return 1;
    } else {
      state.init();
      return 0;
    }
  }

  /**
   * Deprecated; only logs a warning.
   *
   * @param resDir ignored
   * @return always 1
   */
  @Deprecated
  public int prepare(String resDir) {
    AsrLogger.w(TAG, "prepare(String) is deprecated.");
    return 1;
  }

  /**
   * Loads the decoder. Together with init() this brings the state to INIT.
   *
   * @return 0: success, 1: error
   */
  public int loadDecoder() {
    // State reaches INIT only after both this and init() succeed, in either order.
    if (asr.loadDecoder() != 0) {
      state.loadDecoderFailed();
      return 1;
    } else {
      state.loadDecoder();
      return 0;
    }
  }

  /**
   * Marks start of decoding.
   *
   * @return 0: success, 1: error
   */
  public int startDecoding() {
    if (asr.startDecoding() != 0) {
      state.startDecodingFailed();
      return 1;
    } else {
      state.startDecoding();
      return 0;
    }
  }

  /**
   * Sends the whole buffer for decoding.
   *
   * @param audioBuffer buffer for recorded audio
   * @deprecated use sendAsrData(short[], int)
   * @return 0: success, 1: error
   */
  @Deprecated
  public int sendAsrData(short[] audioBuffer) {
    AsrLogger.w(TAG, "sendAsrData(short[]) is deprecated. please use sendAsrData(short[], int)");
    // The whole array length is sent as the sample count; a null buffer throws
    // NullPointerException here.
    return sendAsrData(audioBuffer, audioBuffer.length);
  }

  /**
   * Sends audio samples for decoding.
   *
   * @param audioBuffer buffer for recorded audio
   * @param num number of samples in audioBuffer
   * @return 0: success, 1: error
   */
  public int sendAsrData(short[] audioBuffer, int num) {
    // Success leaves AsrState unchanged; only failures are reported.
    if (asr.sendAsrData(audioBuffer, num) != 0) {
      state.sendAsrDataFailed();
      return 1;
    }
    return 0;
  }

  /**
   * Denotes speech end.
   *
   * @return 0: success, 1: error
   */
  public int onSpeechEnd() {
    if (asr.onSpeechEnd() != 0) {
      state.onSpeechEndFailed();
      return 1;
    }
    return 0;
  }

  /**
   * Resets the input buffer.
   *
   * @return 0: success, 1: error
   */
  public int resetInputBuffer() {
    if (asr.resetInputBuffer() != 0) {
      state.resetInputBufferFailed();
      return 1;
    }
    return 0;
  }

  /**
   * Cancels decoding.
   *
   * @return 0: success, 1: error
   */
  public int cancel() {
    if (asr.cancel() != 0) {
      state.cancelFailed();
      return 1;
    } else {
      state.cancel();
      return 0;
    }
  }

  /**
   * Deinitializes ASR library
   *
   * @return 0: success, 1: error
   */
  public int deinit() {
    if (asr.deinit() != 0) {
      state.deinitFailed();
      return 1;
    } else {
      state.deinit();
      return 0;
    }
  }

  public int setResultListener(AsrListener listener) {
    // The field holds the wrapper strongly because the native side keeps only a weak reference to
    // it. A new call replaces the previous wrapper.
    this.listener = new ListenerJavaImpl(listener, state);
    return asr.setListener(this.listener);
  }
}
