package com.samsung.sec.svoice.asr.ondeviceasr;

public final class R {
  /**
   * Default constructor
   **/
  private R() {}
}
