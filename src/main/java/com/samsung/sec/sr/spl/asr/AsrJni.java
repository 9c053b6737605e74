/*
 * Java handle for a native ASR object. The constructor asks the native layer for a new object and
 * keeps its address. Every ASR call passes that address and this wrapper to the matching
 * AsrNativeJNI function and returns its int status unchanged. The native object is freed at most
 * once, by delete() or at finalization, and only while this wrapper owns it.
 */
package com.samsung.sec.sr.spl.asr;

public class AsrJni {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected AsrJni(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper maps to address 0.
   */
  protected static long getCPtr(AsrJni obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * The ownership flag is cleared before the native delete and the address is zeroed afterwards,
   * so repeated calls do nothing; calls made after delete pass address 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AsrNativeJNI.delete_AsrJni(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AsrJni() {
    this(AsrNativeJNI.new_AsrJni(), true);
  }

  public int init(AsrMode arg0, String arg1) {
    return AsrNativeJNI.AsrJni_init(swigCPtr, this, arg0.swigValue(), arg1);
  }

  public int loadDecoder() {
    return AsrNativeJNI.AsrJni_loadDecoder(swigCPtr, this);
  }

  public int setListener(ListenerJava arg0) {
    return AsrNativeJNI.AsrJni_setListener(swigCPtr, this, ListenerJava.getCPtr(arg0), arg0);
  }

  public int startDecoding() {
    return AsrNativeJNI.AsrJni_startDecoding(swigCPtr, this);
  }

  public int sendAsrData(short[] arg0, int arg1) {
    return AsrNativeJNI.AsrJni_sendAsrData(swigCPtr, this, arg0, arg1);
  }

  public int onSpeechEnd() {
    return AsrNativeJNI.AsrJni_onSpeechEnd(swigCPtr, this);
  }

  public int resetInputBuffer() {
    return AsrNativeJNI.AsrJni_resetInputBuffer(swigCPtr, this);
  }

  public int cancel() {
    return AsrNativeJNI.AsrJni_cancel(swigCPtr, this);
  }

  public int deinit() {
    return AsrNativeJNI.AsrJni_deinit(swigCPtr, this);
  }

  public String version() {
    return AsrNativeJNI.AsrJni_version(swigCPtr, this);
  }
}
