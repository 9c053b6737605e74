/*
 * Pairs a device type with a hint string, both read by Gson from the keys deviceType and hint, for
 * use in a capsule's list of per-device hints.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceHintForCard {

  @Expose
  @SerializedName("deviceType")
  private String mDeviceType;

  @Expose
  @SerializedName("hint")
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
