/*
 * Java peer of a native result listener. Construction creates a native object, takes ownership of
 * it and connects it as a director, so native callbacks reach this object's onAsrResult, which
 * subclasses override. The ownership flag decides whether delete() frees the native object, and
 * the two ownership methods hand it to or take it back from the native side.
 */
package com.samsung.sec.sr.spl.asr;

public class ListenerJava {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ListenerJava(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ListenerJava obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AsrNativeJNI.delete_ListenerJava(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ListenerJava() {
    this(AsrNativeJNI.new_ListenerJava(), true);
    AsrNativeJNI.ListenerJava_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void onAsrResult(String arg0, int arg1) {
    // An exact ListenerJava calls the native method; a subclass's super call uses the explicit
    // base version instead.
    if (getClass() == ListenerJava.class) AsrNativeJNI.ListenerJava_onAsrResult(swigCPtr, this, arg0, arg1); else AsrNativeJNI.ListenerJava_onAsrResultSwigExplicitListenerJava(swigCPtr, this, arg0, arg1);
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    AsrNativeJNI.ListenerJava_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    AsrNativeJNI.ListenerJava_change_ownership(this, swigCPtr, true);
  }
}
