/*
 * Declares the native entry points behind AsrJni and ListenerJava. Each takes the native object's
 * address first, with its Java wrapper beside it. Loading this class runs swig_module_init once,
 * in the static initializer. The native side calls back into Java through
 * SwigDirector_ListenerJava_onAsrResult, which forwards to the wrapper's onAsrResult, so an
 * overriding Java subclass receives the results.
 */
package com.samsung.sec.sr.spl.asr;

public class AsrNativeJNI {
  public final static native long new_AsrJni();
  public final static native void delete_AsrJni(long jarg1);
  public final static native int AsrJni_init(long jarg1, AsrJni jarg1_, int jarg2, String jarg3);
  public final static native int AsrJni_loadDecoder(long jarg1, AsrJni jarg1_);
  public final static native int AsrJni_setListener(long jarg1, AsrJni jarg1_, long jarg2, ListenerJava jarg2_);
  public final static native int AsrJni_startDecoding(long jarg1, AsrJni jarg1_);
  public final static native int AsrJni_sendAsrData(long jarg1, AsrJni jarg1_, short[] jarg2, int jarg3);
  public final static native int AsrJni_onSpeechEnd(long jarg1, AsrJni jarg1_);
  public final static native int AsrJni_resetInputBuffer(long jarg1, AsrJni jarg1_);
  public final static native int AsrJni_cancel(long jarg1, AsrJni jarg1_);
  public final static native int AsrJni_deinit(long jarg1, AsrJni jarg1_);
  public final static native String AsrJni_version(long jarg1, AsrJni jarg1_);
  public final static native long new_ListenerJava();
  public final static native void delete_ListenerJava(long jarg1);
  public final static native void ListenerJava_onAsrResult(long jarg1, ListenerJava jarg1_, String jarg2, int jarg3);
  public final static native void ListenerJava_change_ownership(ListenerJava obj, long cptr, boolean take_or_release);
  public final static native void ListenerJava_director_connect(ListenerJava obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Runs the native base implementation directly. ListenerJava uses it for subclasses, so a super
   * call does not route back through the director to the Java override.
   */
  public final static native void ListenerJava_onAsrResultSwigExplicitListenerJava(long jarg1, ListenerJava jarg1_, String jarg2, int jarg3);

  private static final native void swig_module_init();
  static {
    swig_module_init();
  }

  public static void SwigDirector_ListenerJava_onAsrResult(ListenerJava jself, String arg0, int arg1) {
    jself.onAsrResult(arg0, arg1);
  }
}
