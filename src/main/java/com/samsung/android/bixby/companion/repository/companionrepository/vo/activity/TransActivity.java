/*
 * Carries one activity record that Gson maps to and from JSON, with a getter and setter per field.
 * Most fields carry @Expose and a serialized name. The fields requestId and capsuleName have
 * neither, so a Gson built to require @Expose skips them, and they are filled through their
 * setters. Equality and hashing use a fixed subset of the fields, so two records can match even
 * when the other fields differ.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class TransActivity {

  @Expose
  @SerializedName("id")
  private String id;

  /**
   * Not exposed to Gson, so under an Expose-only Gson it stays unset after parsing until
   * setRequestId is called.
   */
  private String requestId;

  @Expose
  @SerializedName("layoutId")
  private String layoutId;

  @Expose
  @SerializedName("expireTime")
  private long expireTime;

  @Expose
  @SerializedName("terminationCause")
  private String terminationCause;

  @Expose
  @SerializedName("capsuleId")
  private String capsuleId;

  @Expose
  @SerializedName("state")
  private String state;

  @Expose
  @SerializedName("createTime")
  private long createTime;

  @Expose
  @SerializedName("messages")
  private String messages;

  @Expose
  @SerializedName("time")
  private long time;

  @Expose
  @SerializedName("backgroundUrl")
  private String backgroundUrl;

  @Expose
  @SerializedName("iconUrl")
  private String iconUrl;

  @Expose
  @SerializedName("primary")
  private String primary;

  @Expose
  @SerializedName("secondary")
  private String secondary;

  /**
   * The JSON key keeps the same capital-I spelling as the field, so the incoming key must match it
   * exactly to be read.
   */
  @Expose
  @SerializedName("lastRefreshTIme")
  private long lastRefreshTIme;

  /**
   * Has no JSON mapping at all and is filled only through setCapsuleName.
   */
  private String capsuleName;

  /**
   * Twelve fields are compared; requestId, terminationCause, lastRefreshTIme and capsuleName are
   * ignored, so two records that differ only in those are equal.
   */
  @Override
  public boolean equals(Object object) {

    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (!(object instanceof TransActivity)) {
      return false;
    }

    TransActivity v = (TransActivity) object;

    // The long fields are boxed for Objects.equals, which compares their values, so two records
    // with createTime 5 and 5 match here.
    return Objects.equals(id, v.id)
        && Objects.equals(layoutId, v.layoutId)
        && Objects.equals(expireTime, v.expireTime)
        && Objects.equals(capsuleId, v.capsuleId)
        && Objects.equals(createTime, v.createTime)
        && Objects.equals(messages, v.messages)
        && Objects.equals(time, v.time)
        && Objects.equals(state, v.state)
        && Objects.equals(backgroundUrl, v.backgroundUrl)
        && Objects.equals(iconUrl, v.iconUrl)
        && Objects.equals(primary, v.primary)
        && Objects.equals(secondary, v.secondary);
  }

  public String getBackgroundUrl() {
    return backgroundUrl;
  }

  public String getCapsuleId() {
    return capsuleId;
  }

  public String getCapsuleName() {
    return capsuleName;
  }

  public long getCreateTime() {
    return createTime;
  }

  public long getExpireTime() {
    return expireTime;
  }

  public String getIconUrl() {
    return iconUrl;
  }

  public String getId() {
    return id;
  }

  public long getLastRefreshTIme() {
    return lastRefreshTIme;
  }

  public String getLayoutId() {
    return layoutId;
  }

  public String getMessages() {
    return messages;
  }

  public String getPrimary() {
    return primary;
  }

  public String getRequestId() {
    return requestId;
  }

  public String getSecondary() {
    return secondary;
  }

  public String getState() {
    return state;
  }

  public String getTerminationCause() {
    return terminationCause;
  }

  public long getTime() {
    return time;
  }

  /**
   * Hashes the same twelve fields that equals compares, which keeps equal records on equal hash
   * codes; a field added to one of the two methods has to be added to the other.
   */
  @Override
  public int hashCode() {
    return Objects.hash(
        id,
        layoutId,
        expireTime,
        capsuleId,
        createTime,
        messages,
        time,
        state,
        backgroundUrl,
        iconUrl,
        primary,
        secondary);
  }

  public void setBackgroundUrl(String backgroundUrl) {
    this.backgroundUrl = backgroundUrl;
  }

  public void setCapsuleId(String capsuleId) {
    this.capsuleId = capsuleId;
  }

  public void setCapsuleName(String capsuleName) {
    this.capsuleName = capsuleName;
  }

  public void setCreateTime(long createTime) {
    this.createTime = createTime;
  }

  public void setExpireTime(long expireTime) {
    this.expireTime = expireTime;
  }

  public void setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLastRefreshTIme(long lastRefreshTIme) {
    this.lastRefreshTIme = lastRefreshTIme;
  }

  public void setLayoutId(String layoutId) {
    this.layoutId = layoutId;
  }

  public void setMessages(String messages) {
    this.messages = messages;
  }

  public void setPrimary(String primary) {
    this.primary = primary;
  }

  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  public void setSecondary(String secondary) {
    this.secondary = secondary;
  }

  public void setState(String state) {
    this.state = state;
  }

  public void setTerminationCause(String terminationCause) {
    this.terminationCause = terminationCause;
  }

  public void setTime(long time) {
    this.time = time;
  }
}
