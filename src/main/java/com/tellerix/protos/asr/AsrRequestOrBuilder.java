package com.tellerix.protos.asr;

/**
 * Read-only view of a request; the data field comes back as d.c.g.f_2, not a String.
 */
public interface AsrRequestOrBuilder extends
    d.c.g.x {

  AsrRequest.AbortSession getAbortSessionEvent();

  d.c.g.f_2 getData();

  @java.lang.Override
  d.c.g.w getDefaultInstanceForType();

  boolean getEnd();

  AsrRequest.Metadata getMetadata();

  public AsrRequest.TypeCase getTypeCase();

  @java.lang.Override
  boolean isInitialized();
}
