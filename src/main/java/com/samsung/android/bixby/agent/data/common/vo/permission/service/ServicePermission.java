package com.samsung.android.bixby.agent.data.common.vo.permission.service;

import d.c.e.y.c_2;

import java.util.List;

/**
 * One permission entry of a service. Only mGranted is primitive, so it reads as false when unset,
 * while every other field reads as null.
 */
public class ServicePermission {
    @c_2("serviceId")
    private String mServiceId;

    @c_2("label")
    private String mLabel;

    @c_2("detail")
    private String mDetail;

    @c_2("justification")
    private String mJustification;

    /**
     * The list is stored by reference, so getSupportedDeviceTypes hands back the same list and
     * edits to it change this object.
     */
    @c_2("supportedDeviceTypes")
    private List<String> mSupportedDeviceTypes;

    /**
     * May be null. Args can only be reached through a non-null Payload.
     */
    @c_2("payload")
    private Payload mPayload;

    @c_2("canTypeId")
    private String mCanTypeId;

    @c_2("granted")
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
