package com.samsung.android.bixby.companion.repository.common.vo.permission.service;

import d.c.e.y.c_2;

import java.util.List;

/**
 * One permission entry within Permissions. mGranted is a primitive boolean, so an unset value
 * reads as false, unlike the nullable Boolean flags in CapsuleSummary.
 */
public class ServicePermission  {

    @c_2("canTypeId")
    private String mCanTypeId;

    @c_2("detail")
    private String mDetail;

    @c_2("granted")
    private boolean mGranted;

    @c_2("justification")
    private String mJustification;

    @c_2("label")
    private String mLabel;

    /**
     * The permission code sits two levels down, in getPayload().getArgs().getPermissionCode(), and
     * either step can return null.
     */
    @c_2("payload")
    private Payload mPayload;

    @c_2("serviceId")
    private String mServiceId;

    /**
     * Null when never set, which callers must tell apart from an empty list.
     */
    @c_2("supportedDeviceTypes")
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
