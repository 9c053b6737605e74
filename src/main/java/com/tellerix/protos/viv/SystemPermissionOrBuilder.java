package com.tellerix.protos.viv;

import d.c.g.w;
import d.c.g.x;

/**
 * Read side shared by SystemPermission and its Builder, so either can be passed.
 */
public interface SystemPermissionOrBuilder extends
    x {

  boolean hasText();
  SpeechString getText();

  int getPermissionCode();

  @Override
  w getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
