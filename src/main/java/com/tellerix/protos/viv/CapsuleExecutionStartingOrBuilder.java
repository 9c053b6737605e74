package com.tellerix.protos.viv;

import d.c.g.w;
import d.c.g.x;

/**
 * Read side shared by the message and its Builder, so callers can accept either.
 */
public interface CapsuleExecutionStartingOrBuilder extends
    x {

  @Override
  w getDefaultInstanceForType();

  String getExecutionSessionId();
  d.c.g.f_2
      getExecutionSessionIdBytes();

  boolean hasExecutionScope();
  CapsuleExecutionScope getExecutionScope();

  @Override
  boolean isInitialized();
}
