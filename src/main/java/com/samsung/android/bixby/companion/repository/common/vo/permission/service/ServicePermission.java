/*
 * Describes a single permission a service asks for: its labels and explanation text, its current
 * granted flag, the device types it applies to, and a Payload that carries action details. Gson
 * fills it from entries of the device and account lists in Permissions.
 */
package com.samsung.android.bixby.companion.repository.common.vo.permission.service;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServicePermission  {

    @SerializedName("canTypeId")
    private String mCanTypeId;

    @SerializedName("detail")
    private String mDetail;

    /**
     * A primitive boolean, so a missing granted key reads as false through isGranted(), and
     * callers cannot tell it from an explicit false.
     */
    @SerializedName("granted")
    private boolean mGranted;

    @SerializedName("justification")
    private String mJustification;

    @SerializedName("label")
    private String mLabel;

    @SerializedName("payload")
    private Payload mPayload;

    @SerializedName("serviceId")
    private String mServiceId;

    /**
     * Null when the key is absent, not an empty list.
     */
    @SerializedName("supportedDeviceTypes")
    private List<String> mSupportedDeviceTypes;

    public String getCanTypeId() {
        return mCanTypeId;
    }

    public String getDetail() {
        return mDetail;
    }

    public String getJustification() {
        return mJustification;
    }

    public String getLabel() {
        return mLabel;
    }

    public Payload getPayload() {
        return mPayload;
    }

    public String getServiceId() {
        return mServiceId;
    }

    public List<String> getSupportedDeviceTypes() {
        return mSupportedDeviceTypes;
    }

    public boolean isGranted() {
        return mGranted;
    }

    public void setCanTypeId(String canTypeId) {
        mCanTypeId = canTypeId;
    }

    public void setDetail(String detail) {
        mDetail = detail;
    }

    public void setGranted(boolean granted) {
        mGranted = granted;
    }

    public void setJustification(String justification) {
        mJustification = justification;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public void setPayload(Payload payload) {
        mPayload = payload;
    }

    public void setServiceId(String serviceId) {
        mServiceId = serviceId;
    }

    public void setSupportedDeviceTypes(List<String> supportedDeviceTypes) {
        mSupportedDeviceTypes = supportedDeviceTypes;
    }
}
