package com.tellerix.protos.asr2;

import d.c.g.f_2;
import d.c.g.w;
import d.c.g.x;

/**
 * Implemented by both the message and its Builder, so readers can accept either. The string
 * getters return "" when a field is unset.
 */
public interface AsrReadyOrBuilder extends x {
  String getCesReqId();

  f_2 getCesReqIdBytes();

  String getCesVersion();

  f_2 getCesVersionBytes();

  @Override
  w getDefaultInstanceForType();

  String getProtoDefsVersion();

  f_2 getProtoDefsVersionBytes();

  @Override
  boolean isInitialized();
}
