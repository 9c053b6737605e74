/*
 * Extends DeeplinkBase with a time range, language code, ordering values, condition strings, id,
 * subtype data, a tag and a target type. Gson fills these by their @SerializedName keys, plus a
 * separate read flag. Plain getters and setters read and replace each field.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.base.DeeplinkBase;

import java.util.List;

public class Feature extends DeeplinkBase {

    /**
     * Start and end times are plain ints that stay 0 when their keys are absent.
     */
    @SerializedName("startTime")
    @Expose
    public int mStartTime;
    @SerializedName("endTime")
    @Expose
    public int mEndTime;
    /**
     * Starts as the empty string, so JSON without "languageCode" still leaves a non-null value.
     */
    @SerializedName("languageCode")
    @Expose
    public String mLanguageCode = "";
    @SerializedName("order")
    @Expose
    public int mOrder;
    /**
     * The JSON key is the singular "condition", and it holds an array of strings that Gson maps to
     * this list.
     */
    @SerializedName("condition")
    @Expose
    public List<String> mConditions;
    /**
     * Like mLanguageCode, this stays empty rather than null when "id" is missing.
     */
    @SerializedName("id")
    @Expose
    public String mId = "";
    /**
     * Reads the JSON key "subType", so the Id suffix exists only on the Java side.
     */
    @SerializedName("subType")
    @Expose
    public String mSubTypeId;
    @SerializedName("subTypeName")
    @Expose
    public String mSubTypeName;
    @SerializedName("subTypeOrder")
    @Expose
    public int mSubTypeOrder;
    @Expose
    @SerializedName("tag")
    public String mTag;
    @Expose
    @SerializedName("targetType")
    public String mTargetType;
    public boolean mIsRead;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public int getStartTime() {
        return mStartTime;
    }

    public void setStartTime(int startTime) {
        this.mStartTime = startTime;
    }

    public int getEndTime() {
        return mEndTime;
    }

    public void setEndTime(int endTime) {
        this.mEndTime = endTime;
    }

    public String getLanguageCode() {
        return mLanguageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.mLanguageCode = languageCode;
    }

    public List<String> getConditions() {
        return mConditions;
    }

    public void setConditions(List<String> conditions) {
        this.mConditions = conditions;
    }

    public int getOrder() {
        return mOrder;
    }

    public void setOrder(int order) {
        this.mOrder = order;
    }

    public String getSubTypeId() {
        return mSubTypeId;
    }

    public void setSubTypeId(String subTypeId) {
        this.mSubTypeId = subTypeId;
    }

    public String getSubTypeName() {
        return mSubTypeName;
    }

    public void setSubTypeName(String subTypeName) {
        this.mSubTypeName = subTypeName;
    }

    public int getSubTypeOrder() {
        return mSubTypeOrder;
    }

    public void setSubTypeOrder(int subTypeOrder) {
        this.mSubTypeOrder = subTypeOrder;
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    public String getTargetType() {
        return mTargetType;
    }

    public void setTargetType(String targetType) {
        mTargetType = targetType;
    }

    public boolean isRead() {
        return mIsRead;
    }

    public void setIsRead(boolean isRead) {
        mIsRead = isRead;
    }
}
