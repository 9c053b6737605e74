/*
 * Describes a deeplink-based feature entry that extends DeeplinkBase with a target type, subtype,
 * ordering, conditions, a tag and a start and end time, all bound to JSON keys. The read flag has
 * no @SerializedName or @Expose. Under a Gson setup that requires @Expose it never comes from or
 * goes to JSON and changes only through setIsRead.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.common;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.base.DeeplinkBase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Feature extends DeeplinkBase {

    @Expose
    @SerializedName("targetType")
    private String mTargetType;

    /**
     * The JSON key subType maps to mSubTypeId, so the accessors say SubTypeId while the wire name
     * is subType.
     */
    @Expose
    @SerializedName("subType")
    private String mSubTypeId;

    @Expose
    @SerializedName("subTypeName")
    private String mSubTypeName;

    /**
     * Primitive ints, so a missing order or subTypeOrder key reads as 0 and sorts level with any
     * entry whose order really is 0.
     */
    @Expose
    @SerializedName("subTypeOrder")
    private int mSubTypeOrder;

    @Expose
    @SerializedName("order")
    private int mOrder;

    private boolean mIsRead;

    /**
     * Id and language code default to empty strings when Gson uses the implicit no-arg constructor
     * and the key is absent. An explicit JSON null still overwrites them with null.
     */
    @Expose
    @SerializedName("id")
    private String mId = "";

    @Expose
    @SerializedName("languageCode")
    private String mLanguageCode = "";

    @Expose
    @SerializedName("condition")
    private List<String> mConditions;

    @Expose
    @SerializedName("tag")
    private String mTag;

    /**
     * Primitive longs, so absent start or end times read as 0 rather than null.
     */
    @Expose
    @SerializedName("startTime")
    private long mStartTime;

    @Expose
    @SerializedName("endTime")
    private long mEndTime;


    public String getLanguageCode() {
        return mLanguageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.mLanguageCode = languageCode;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getTargetType() {
        return mTargetType;
    }

    public void setTargetType(String targetType) {
        this.mTargetType = targetType;
    }

    public String getSubTypeId() {
        return mSubTypeId;
    }

    public void setSubTypeId(String subTypeId) {
        mSubTypeId = subTypeId;
    }

    public String getSubTypeName() {
        return mSubTypeName;
    }

    public void setSubTypeName(String subTypeName) {
        mSubTypeName = subTypeName;
    }

    public int getSubTypeOrder() {
        return mSubTypeOrder;
    }

    public void setSubTypeOrder(int subTypeOrder) {
        mSubTypeOrder = subTypeOrder;
    }

    public int getOrder() {
        return mOrder;
    }

    public void setOrder(int order) {
        mOrder = order;
    }

    public List<String> getConditions() {
        return mConditions;
    }

    public void setConditions(List<String> conditions) {
        this.mConditions = conditions;
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public void setEndTime(long endTime) {
        mEndTime = endTime;
    }

    public boolean isRead() {
        return mIsRead;
    }

    public void setIsRead(boolean isRead) {
        mIsRead = isRead;
    }
}
