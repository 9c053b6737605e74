/*
 * Describes a target device by language code, service id, version, csc, model name, type, subtype
 * and mcc, and Gson serializes it under the key names shown. An instance can be filled from
 * explicit values, from a stored Device, or from the running app's static getters. Every other
 * constructor funnels into the eight-argument one, which only assigns fields. The setters let a
 * caller adjust an instance after construction, and toString gives a short form for logs.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.common;

import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.companion.BixbyCompanion;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;

/**
 * A metadata for taking additional parameters for request.
 */
public class TargetDeviceInfo {

    @SerializedName("bixbyLanguageCode")
    private String mBixbyLanguageCode;

    @SerializedName("bixbyServiceId")
    private String mBixbyServiceId;

    @SerializedName("bixbyVersion")
    private String mBixbyVersion;

    @SerializedName("csc")
    private String mCsc;

    @SerializedName("deviceModelName")
    private String mDeviceModelName;

    @SerializedName("deviceSubtype")
    private String mDeviceSubtype;

    @SerializedName("deviceType")
    private String mDeviceType;

    @SerializedName("mcc")
    private String mMcc;

    /**
     * For callers without an mcc: it delegates with mcc set to null. A default Gson skips null
     * fields, so the mcc key is then left out of the output.
     */
    public TargetDeviceInfo(String bixbyLanguageCode, String bixbyServiceId,
                            String bixbyVersion, String csc,
                            String deviceModelName, String deviceSubtype,
                            String deviceType) {
        this(bixbyLanguageCode, bixbyServiceId, bixbyVersion, csc,
                deviceModelName, deviceSubtype, deviceType, null);
    }

    public TargetDeviceInfo(String bixbyLanguageCode, String bixbyServiceId,
                            String bixbyVersion, String csc,
                            String deviceModelName, String deviceSubtype,
                            String deviceType, String mcc) {
        mBixbyLanguageCode = bixbyLanguageCode;
        mBixbyServiceId = bixbyServiceId;
        mBixbyVersion = bixbyVersion;
        mCsc = csc;
        mDeviceModelName = deviceModelName;
        mDeviceSubtype = deviceSubtype;
        mDeviceType = deviceType;
        mMcc = mcc;
    }

    /**
     * Copies each value from the given device and uses getBixbyLocale() as the language code. The
     * device must not be null, or the first getter call throws a NullPointerException.
     */
    public TargetDeviceInfo(Device device) {
        this(device.getBixbyLocale(), device.getServiceId(),
                device.getBixbyVersion(), device.getCsc(), device.getDeviceModel(),
                device.getDeviceSubtype(), device.getDeviceType(), device.getMcc());
    }

    /**
     * Builds a new instance on every call from the app's current static values. It goes through
     * the seven-argument constructor, so mcc is always null here.
     */
    public static TargetDeviceInfo getCurrentTargetDeviceInfo() {
        return new TargetDeviceInfo(BixbyCompanion.getBixbyLanguageCode(), BixbyCompanion.getBixbyServiceId(),
                BixbyCompanion.getBixbyVersion(), BixbyCompanion.getCsc(),
                BixbyCompanion.getDeviceModelName(), BixbyCompanion.getDeviceSubtype(),
                BixbyCompanion.getDeviceType());
    }

    public String getBixbyLanguageCode() {
        return mBixbyLanguageCode;
    }

    public String getBixbyServiceId() {
        return mBixbyServiceId;
    }

    public String getBixbyVersion() {
        return mBixbyVersion;
    }

    public String getCsc() {
        return mCsc;
    }

    public String getDeviceModelName() {
        return mDeviceModelName;
    }

    public String getDeviceSubtype() {
        return mDeviceSubtype;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    public String getMcc() {
        return mMcc;
    }

    public void setBixbyLanguageCode(String bixbyLanguageCode) {
        mBixbyLanguageCode = bixbyLanguageCode;
    }

    public void setBixbyServiceId(String bixbyServiceId) {
        mBixbyServiceId = bixbyServiceId;
    }

    public void setBixbyVersion(String bixbyVersion) {
        mBixbyVersion = bixbyVersion;
    }

    public void setCsc(String csc) {
        mCsc = csc;
    }

    public void setDeviceModelName(String DeviceModelName) {
        mDeviceModelName = DeviceModelName;
    }

    public void setDeviceSubtype(String deviceSubtype) {
        mDeviceSubtype = deviceSubtype;
    }

    public void setDeviceType(String deviceType) {
        mDeviceType = deviceType;
    }

    public void setMcc(String mcc) {
        mMcc = mcc;
    }

    @Override
    public String toString() {
        // Prints only five of the eight fields, leaving out service id, version and subtype. Two
        // devices that differ only in those fields log the same text.
        return "TargetDeviceInfo["
                + "bixbyLanguageCode: " + getBixbyLanguageCode() + ", "
                + "deviceModelName: " + getDeviceModelName() + ", "
                + "deviceType: " + getDeviceType() + ", "
                + "csc: " + getCsc() + ", "
                + "mcc: " + getMcc() + "]";
    }
}
