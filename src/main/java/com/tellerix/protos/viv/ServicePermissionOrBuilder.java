package com.tellerix.protos.viv;

import d.c.g.f_2;
import d.c.g.w;
import d.c.g.x;

/**
 * Read accessors shared by the message and its Builder, so code can read either one the same way.
 */
public interface ServicePermissionOrBuilder extends x {
  String getCapsuleId();

  f_2 getCapsuleIdBytes();

  @Override
  w getDefaultInstanceForType();

  String getDisplayName();

  f_2 getDisplayNameBytes();

  String getIconUrl();

  f_2 getIconUrlBytes();

  int getPermissionCode();

  SpeechString getText();

  boolean hasText();

  @Override
  boolean isInitialized();
}
