package com.tellerix.protos.asr;

/**
 * Implemented by ModelDeletedResult and its Builder, whose getters read from instance.
 */
public interface ModelDeletedResultOrBuilder extends
    d.c.g.x {

  @java.lang.Override
  d.c.g.w getDefaultInstanceForType();

  boolean getDeleted();

  int getStatusCode();

  java.lang.String getStatusMsg();
  d.c.g.f_2
      getStatusMsgBytes();

  @java.lang.Override
  boolean isInitialized();
}
