package com.tellerix.protos.asr2;

import d.c.g.f_2;
import d.c.g.w;
import d.c.g.x;

/**
 * Implemented by both the message and its Builder. getStatusCode returns 0 and getStatusMsg
 * returns "" when unset.
 */
public interface AsrResultStatusOrBuilder extends x {
  @Override
  w getDefaultInstanceForType();

  int getStatusCode();

  String getStatusMsg();

  f_2 getStatusMsgBytes();

  @Override
  boolean isInitialized();
}
