/*
 * Carries the identity of one target device: language code, service id, app version, sales code,
 * model, device type and subtype, and mcc. Gson serializes each field under its @SerializedName
 * key. An instance can be built from explicit values, from a stored Device record, or from the
 * running device through getCurrentTargetDeviceInfo, which reads settings, provisioning and device
 * utilities at the moment of the call. All routes end in the eight-argument constructor, which
 * only assigns fields without checking them, so any value may be null.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.common;

import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device;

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
     * Same as the full constructor, with mcc left null.
     */
    public TargetDeviceInfo(String bixbyLanguageCode, String bixbyServiceId, String bixbyVersion, String csc,
                            String deviceModelName, String deviceSubtype, String deviceType) {
        this(bixbyLanguageCode, bixbyServiceId, bixbyVersion, csc, deviceModelName, deviceSubtype, deviceType, null);
    }

    /**
     * Maps Device getters by position: getBixbyLocale to the language code, getServiceId to the
     * service id and getDeviceModel to the model name. A null Device throws NullPointerException
     * on the first getter call.
     */
    public TargetDeviceInfo(Device currentDeviceData) {
        this(currentDeviceData.getBixbyLocale(), currentDeviceData.getServiceId(), currentDeviceData.getBixbyVersion(),
             currentDeviceData.getCsc(), currentDeviceData.getDeviceModel(), currentDeviceData.getDeviceSubtype(),
             currentDeviceData.getDeviceType(), currentDeviceData.getMcc());
    }

    public TargetDeviceInfo(String bixbyLanguageCode, String bixbyServiceId, String bixbyVersion, String csc,
                            String deviceModelName, String deviceSubtype, String deviceType, String mcc) {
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
     * Builds a fresh snapshot on each call. The locale comes from the bixby_locale preference, the
     * service id from the cached provision value and the version from this package's own version
     * name. By argument position, DeviceInfoUtils.getDeviceType() fills deviceSubtype and
     * getDeviceCategory() fills deviceType. mcc stays null because the seven-argument constructor
     * is used.
     */
    public static TargetDeviceInfo getCurrentTargetDeviceInfo() {
        return new TargetDeviceInfo(SettingsDataManager.getStringPreference("bixby_locale"),
                                    ProvisionDataManager.getCachedProvisionValue(),
                                    PackageUtils.getOwnVersionName(),
                                    DeviceInfoUtils.getSalesCode(),
                                    DeviceInfoUtils.getModelName(),
                                    DeviceInfoUtils.getDeviceType(),
                                    DeviceInfoUtils.getDeviceCategory());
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

    public void setDeviceModelName(String deviceModelName) {
        mDeviceModelName = deviceModelName;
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

    /**
     * Lists language, model, device type, csc and mcc only; the service id, version and subtype
     * are not printed.
     */
    @Override
    public String toString() {
        return "TargetDeviceInfo[bixbyLanguageCode: " + getBixbyLanguageCode() + ", " +
                "deviceModelName: " + getDeviceModelName() + ", " +
                "deviceType: " + getDeviceType() + ", " +
                "csc: " + getCsc() + ", " +
                "mcc: " + getMcc() + "]";
    }
}
