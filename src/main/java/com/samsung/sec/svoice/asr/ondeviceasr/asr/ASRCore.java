package com.samsung.sec.svoice.asr.ondeviceasr.asr;

import com.samsung.sec.sr.spl.asr.AsrError;
import com.samsung.sec.sr.spl.asr.AsrJava;
import com.samsung.sec.sr.spl.asr.AsrResult;
import com.samsung.sec.sr.spl.asr.AsrState;
import com.samsung.sec.sr.spl.asr.AsrStatus;
import com.samsung.sec.svoice.asr.ondeviceasr.handling.OnDeviceASRError;
import com.samsung.sec.svoice.asr.ondeviceasr.handling.OnDeviceASRResponse;
import com.samsung.sec.svoice.asr.ondeviceasr.handling.OnDeviceASRStatus;

/** ASR library.
 * ASR library
 */
public class ASRCore {

  /** Interface definition for an callback to be invoked
   *  with ASR Core events.
   */
  @FunctionalInterface
  public interface onASRResponseListener extends AsrJava.AsrListener {
    /** Instead of onAsrResult with AsrResult. */
    void onASRResponse(OnDeviceASRResponse response);
    /**
     * Bridges AsrJava's callback to onASRResponse by wrapping each result. Implementors supply
     * only onASRResponse, so a lambda works.
     */
    default void onAsrResult(AsrResult result) {
      onASRResponse(new OnDeviceASRResponse(result));
    }
  }

  /** Interface definition for an callback to be invoked
   *  with ASR Core events.
   */
  @FunctionalInterface
  public interface onASRStatusListener extends AsrState.StatusListener {
    /**
     * Wraps each AsrStatus and forwards it, leaving onASRStatus as the only abstract method.
     */
    default void onAsrStatus(AsrStatus status) {
      onASRStatus(new OnDeviceASRStatus(status));
    }

    void onASRStatus(OnDeviceASRStatus status);
  }

  /** Interface definition for an callback to be invoked
   *  with ASR Core events.
   */
  @FunctionalInterface
  public interface onASRErrorListener extends AsrState.ErrorListener {
    /**
     * Wraps each AsrError and forwards it, leaving onASRError as the only abstract method.
     */
    default void onAsrError(AsrError error) {
      onASRError(new OnDeviceASRError(error));
    }
    void onASRError(OnDeviceASRError error);
  }


}
