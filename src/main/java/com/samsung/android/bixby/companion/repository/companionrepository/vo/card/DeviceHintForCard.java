package com.samsung.android.bixby.companion.repository.companionrepository.vo.card;

import d.c.e.y.a;
import d.c.e.y.c_2;

/**
 * Both strings stay null until set, and neither value is checked.
 */
public class DeviceHintForCard {

  @a
  @c_2("deviceType")
  private String mDeviceType;

  @a
  @c_2("hint")
  private String mHint;

  public String getDeviceType() {
    return mDeviceType;
  }

  public String getHint() {
    return mHint;
  }

  public void setDeviceType(String deviceType) {
    mDeviceType = deviceType;
  }

  public void setHint(String hint) {
    mHint = hint;
  }
}
