package com.tellerix.protos.asr2;

/**
 * Declares no field getters, as AsrFinished has no fields.
 */
public interface AsrFinishedOrBuilder extends
    d.c.g.x {

  @java.lang.Override
  d.c.g.w getDefaultInstanceForType();

  @java.lang.Override
  boolean isInitialized();
}
