/*
 * Holds a capsule id and a count read from JSON through Gson's serialized names, with value
 * equality over both fields so instances can be compared or used as hash keys.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.activity;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class DataCapsule {

  @SerializedName("capsuleId")
  public String capsuleId;

  @SerializedName("count")
  public int dataCount;

  @Override
  public boolean equals(Object object) {

    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (!(object instanceof DataCapsule)) {
      return false;
    }

    DataCapsule capsule = (DataCapsule) object;

    // Equal only when both the null-safe id and the count match; the int is boxed for
    // Objects.equals, which compares its value.
    return Objects.equals(capsuleId, capsule.capsuleId)
        && Objects.equals(dataCount, capsule.dataCount);
  }

  public String getCapsuleId() {
    return capsuleId;
  }

  @Override
  public int hashCode() {
    return Objects.hash(capsuleId, dataCount);
  }

  public void setCapsuleId(String capsuleId) {
    this.capsuleId = capsuleId;
  }
}
