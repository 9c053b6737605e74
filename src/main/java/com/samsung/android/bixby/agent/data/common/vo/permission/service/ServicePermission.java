/*
 * Describes a single service permission a capsule requests, bound from JSON by Gson: its service
 * id, display label, detail and justification texts, the device types it applies to, a nested
 * Payload, a canTypeId string and whether it is granted. Setters only change this object; nothing
 * here sends a changed grant state anywhere.
 */
package com.samsung.android.bixby.agent.data.common.vo.permission.service;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServicePermission {
    @SerializedName("serviceId")
    private String mServiceId;

    @SerializedName("label")
    private String mLabel;

    @SerializedName("detail")
    private String mDetail;

    @SerializedName("justification")
    private String mJustification;

    /**
     * Null when the key is absent; an empty JSON array gives an empty list instead.
     */
    @SerializedName("supportedDeviceTypes")
    private List<String> mSupportedDeviceTypes;

    /**
     * Nested object whose Args carry a permissionCode, linking this entry to a numeric permission
     * code.
     */
    @SerializedName("payload")
    private Payload mPayload;

    @SerializedName("canTypeId")
    private String mCanTypeId;

    /**
     * Primitive boolean, so an absent granted key reads as false, the same as an explicit denial.
     */
    @SerializedName("granted")
    private boolean mGranted;

    public String getServiceId() {
        return mServiceId;
    }

    public void setServiceId(String id) {
        this.mServiceId = id;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

    public String getDetail() {
        return mDetail;
    }

    public void setDetail(String detail) {
        this.mDetail = detail;
    }

    public String getJustification() {
        return mJustification;
    }

    public void setJustification(String justification) {
        this.mJustification = justification;
    }

    public List<String> getSupportedDeviceTypes() {
        return mSupportedDeviceTypes;
    }

    public void setSupportedDeviceTypes(List<String> supportedDeviceTypes) {
        this.mSupportedDeviceTypes = supportedDeviceTypes;
    }

    public Payload getPayload() {
        return mPayload;
    }

    public void setPayload(Payload payload) {
        this.mPayload = payload;
    }

    public String getCanTypeId() {
        return mCanTypeId;
    }

    public void setCanTypeId(String canTypeId) {
        this.mCanTypeId = canTypeId;
    }

    public boolean isGranted() {
        return mGranted;
    }

    public void setGranted(boolean granted) {
        this.mGranted = granted;
    }
}
