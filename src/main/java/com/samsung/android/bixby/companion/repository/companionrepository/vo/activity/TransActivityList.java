/*
 * Wraps a list of activity records together with a request id, as parsed from the JSON keys
 * activityList and requestId.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransActivityList {

  @Expose
  @SerializedName("activityList")
  private List<TransActivity> activityList = null;

  @Expose
  @SerializedName("requestId")
  private String requestId;

  public List<TransActivity> getActivityList() {
    return activityList;
  }

  public String getRequestId() {
    return requestId;
  }

  public void setActivityList(List<TransActivity> activityList) {
    this.activityList = activityList;
  }

  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  /**
   * Builds a string that starts with a newline and a divider, then appends each record's toString
   * in list order with no separator between them.
   */
  @Override
  public String toString() {

    StringBuilder b = new StringBuilder();
    b.append("\n=========");

    for (TransActivity activity : activityList) {
      b.append(activity.toString());
    }

    return b.toString();
  }
}
