package com.tellerix.protos.viv;

import d.c.g.w;

/**
 * Declares no field getters, because the message has no fields.
 */
public interface BeginExecutionOrBuilder extends
    d.c.g.x {

  @Override
  w getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
