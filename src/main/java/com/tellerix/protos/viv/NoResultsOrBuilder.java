package com.tellerix.protos.viv;

import d.c.g.w;
import d.c.g.x;

/**
 * Read-only view shared by NoResults and its Builder.
 */
public interface NoResultsOrBuilder extends
    x {

  @Override
  w getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
