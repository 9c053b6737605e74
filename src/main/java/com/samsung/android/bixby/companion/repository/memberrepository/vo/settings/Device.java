/*
 * Device record read from and written to JSON by Gson through the @SerializedName keys. It holds
 * the device's ids, type, display names and icons, locale and carrier codes, registration times
 * and push tokens. Every String field except mIotDeviceId starts as "", and keys missing from the
 * JSON keep these defaults because Gson builds the object through the implicit no-arg constructor.
 * The two comparators order device lists. getDeviceSubtypeAdaptiveIcon and getPushToken choose
 * between stored alternatives, and equals, hashCode and toString each read a different set of
 * fields.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.vo.settings;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.companion.BixbyCompanion;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public class Device {

    public static final int DEFAULT_SETTING_ORDER           = 100;
    public static final int DEFAULT_THIS_DEVICE_FAVORITE_ORDER   = 1;
    public static final int NON_FAVORITE_ORDER              = 0;
    public static final int THIS_DEVICE_ORDER               = -1;

    /**
     * Sorts by favorites order, highest first: with orders 3 and 1, compare gives 1 - 3 = -2, so
     * the device with 3 comes first. Devices at NON_FAVORITE_ORDER (0) fall after every positive
     * order. Both orders are unboxed, so a null order throws.
     */
    public static final Comparator<Device> sSortByFavoriteOrder = (d1, d2) ->
            d2.getFavoritesOrder() - (d1.getFavoritesOrder());

    /**
     * Sorts by companion registration time, newest first: Long.compare(200, 100) is positive when
     * d1 holds 100, so the device with 200 comes first.
     */
    public static final Comparator<Device> sSortByCompanionRegisteredTime = (d1, d2) ->
            Long.compare(d2.getCompanionRegistrationTime(), d1.getCompanionRegistrationTime());

    /**
     * This is the only String field with no default, so it is null unless the JSON or
     * setIotDeviceId supplies it. equals compares it null-safely for that reason.
     */
    @SerializedName("iotDeviceId")
    private String mIotDeviceId;

    @SerializedName("deviceId")
    private String mDeviceId = "";

    @SerializedName("serviceId")
    private String mServiceId = "";

    @SerializedName("bixbyDeviceType")
    private String mDeviceType = "";

    @SerializedName("bixbyDeviceSubtype")
    private String mDeviceSubtype = "";

    @SerializedName("bixbyLocale")
    private String mBixbyLocale = "";

    @SerializedName("deviceModel")
    private String mDeviceModel = "";

    @SerializedName("deviceName")
    private String mDeviceName = "";

    @SerializedName("deviceLocation")
    private String mDeviceLocation = "";

    @SerializedName("deviceIcon")
    private String mDeviceIcon = "";

    @SerializedName("deviceSubtypeIcon")
    private String mDeviceSubtypeIcon = "";

    @SerializedName("deviceSubtypeDarkIcon")
    private String mDeviceSubtypeDarkIcon = "";

    @SerializedName("deviceSubtypeLightIcon")
    private String mDeviceSubtypeLightIcon = "";

    @SerializedName("bixbyVersion")
    private String mBixbyVersion = "";

    @SerializedName("countryCode")
    private String mCountryCode = "";

    @SerializedName("csc")
    private String mCsc = "";

    @SerializedName("mcc")
    private String mMcc = "";

    /**
     * Starts null; getCapabilities reports null as an empty list.
     */
    @SerializedName("capabilities")
    private List<String> mCapabilities;

    /**
     * The boxed Boolean and Long fields start at false and 0L, but a JSON null or a setter called
     * with null leaves them null, and equals and the time comparator then throw on unboxing.
     */
    @SerializedName("isCompanion")
    private Boolean mCompanion = false;

    @SerializedName("companionRegistrationTime")
    private Long mCompanionRegistrationTime = 0L;

    @SerializedName("bixbyRegistrationTime")
    private Long mBixbyRegistrationTime = 0L;

    @SerializedName("companionDeviceStatus")
    private String mCompanionDeviceStatus = "";

    @SerializedName("fcmToken")
    private String mFcmToken = "";

    @SerializedName("sppRegId")
    private String mSppRegId = "";

    private Integer mSettingOrder = DEFAULT_SETTING_ORDER;

    /**
     * mFavoritesOrder, mIsNewDevice and mIsPreferredCapsuleSupported are read by neither equals
     * nor hashCode, so changing them leaves equality unchanged.
     */
    private Integer mFavoritesOrder = NON_FAVORITE_ORDER;

    private Boolean mIsNewDevice = false;

    private boolean mIsPreferredCapsuleSupported = false;

    /**
     * Compares field by field through the getters. Only the IoT id is null-checked and capabilities
     * never read as null, so any other field that is null on this side throws NullPointerException.
     * Tokens are compared through getPushToken, not one by one.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Device)) return false;

        Device device = (Device) object;

        // Only this side's null location is turned into "", and the assignment writes the field,
        // so equals changes this object. A null location here then matches "" on the other side,
        // but "".equals(null) is false, so it does not match a null location there.
        if (mDeviceLocation == null) {
            mDeviceLocation = "";
        }

        // The && chain stops at the first mismatch, so a null field on this side throws only if
        // every earlier comparison matched.
        return getDeviceName().equals(device.getDeviceName()) &&
                getDeviceId().equals(device.getDeviceId()) &&
                getDeviceIcon().equals(device.getDeviceIcon()) &&
                getDeviceSubtypeIcon().equals(device.getDeviceSubtypeIcon()) &&
                getDeviceSubtypeDarkIcon().equals(device.getDeviceSubtypeDarkIcon()) &&
                getDeviceSubtypeLightIcon().equals(device.getDeviceSubtypeLightIcon()) &&
                getBixbyVersion().equals(device.getBixbyVersion()) &&
                getDeviceLocation().equals(device.getDeviceLocation()) &&
                getBixbyLocale().equals(device.getBixbyLocale()) &&
                getCountryCode().equals(device.getCountryCode()) &&
                getCsc().equals(device.getCsc()) &&
                getMcc().equals(device.getMcc()) &&
                isCompanion().equals(device.isCompanion()) &&
                getCompanionRegistrationTime().equals(device.getCompanionRegistrationTime()) &&
                getBixbyRegistrationTime().equals(device.getBixbyRegistrationTime()) &&
                getCompanionDeviceStatus().equals(device.getCompanionDeviceStatus()) &&
                getSettingOrder().equals(device.getSettingOrder()) &&
                getDeviceType().equals(device.getDeviceType()) &&
                getDeviceSubtype().equals(device.getDeviceSubtype()) &&
                (mIotDeviceId != null ? mIotDeviceId.equals(device.getIotDeviceId()) : device.getIotDeviceId() == null) &&
                getServiceId().equals(device.getServiceId()) &&
                getDeviceModel().equals(device.getDeviceModel()) &&
                getCapabilities().equals(device.getCapabilities()) &&
                getPushToken().equals(device.getPushToken());
    }

    public String getBixbyLocale() {
        return mBixbyLocale;
    }

    public Long getBixbyRegistrationTime() {
        return mBixbyRegistrationTime;
    }

    public String getBixbyVersion() {
        return mBixbyVersion;
    }

    public List<String> getCapabilities() {
        // Returns the stored list itself when one is set. Otherwise it returns an immutable empty
        // list, so callers must not add to the result.
        return Optional.ofNullable(mCapabilities).orElse(Collections.emptyList());
    }

    public String getCompanionDeviceStatus() {
        return mCompanionDeviceStatus;
    }

    public Long getCompanionRegistrationTime() {
        return mCompanionRegistrationTime;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public String getCsc() {
        return mCsc;
    }

    public String getDeviceIcon() {
        return mDeviceIcon;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getDeviceLocation() {
        return mDeviceLocation;
    }

    public String getDeviceModel() {
        return mDeviceModel;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public String getDeviceSubtype() {
        return mDeviceSubtype;
    }

    /**
     * Picks the dark or light subtype icon from the app's current theme, then falls back to the
     * generic subtype icon.
     */
    public String getDeviceSubtypeAdaptiveIcon() {
        String adaptiveIcon;
        if (BixbyCompanion.isDarkTheme()) {
            adaptiveIcon = getDeviceSubtypeDarkIcon();
        } else {
            adaptiveIcon = getDeviceSubtypeLightIcon();
        }
        // TextUtils.isEmpty treats null and "" alike. In dark theme with an empty dark icon, the
        // generic getDeviceSubtypeIcon() is returned even if a light icon exists.
        return TextUtils.isEmpty(adaptiveIcon) ? getDeviceSubtypeIcon() : adaptiveIcon;
    }

    public String getDeviceSubtypeDarkIcon() {
        return mDeviceSubtypeDarkIcon;
    }

    public String getDeviceSubtypeIcon() {
        return mDeviceSubtypeIcon;
    }

    public String getDeviceSubtypeLightIcon() {
        return mDeviceSubtypeLightIcon;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    public Integer getFavoritesOrder() {
        return mFavoritesOrder;
    }

    public String getFcmToken() {
        return mFcmToken;
    }

    public String getIotDeviceId() {
        return mIotDeviceId;
    }

    public String getMcc() {
        return mMcc;
    }

    public String getPushToken() {
        // Prefers the FCM token and falls back to the SPP registration id when the FCM token is
        // null or "". For example, fcm "" and spp "r1" give "r1". The result is null only when the
        // FCM token is empty and the SPP id is null.
        return !TextUtils.isEmpty(mFcmToken) ? mFcmToken : mSppRegId;
    }

    public String getServiceId() {
        return mServiceId;
    }

    public Integer getSettingOrder() {
        return mSettingOrder;
    }

    public String getSppRegId() {
        return mSppRegId;
    }

    @Override
    public int hashCode() {
        // Hashes eight fields through Objects.hash, which accepts nulls, so unlike equals it never
        // throws on a null field.
        return Objects.hash(mDeviceId, mIotDeviceId, mServiceId, mDeviceType, mBixbyLocale, mBixbyVersion,
                mFcmToken, mSppRegId);
    }

    public Boolean isCompanion() {
        return mCompanion;
    }

    public Boolean isNewDevice() {
        return mIsNewDevice;
    }

    public boolean isPreferredCapsuleSupported() {
        return mIsPreferredCapsuleSupported;
    }

    public void setBixbyLocale(String bixbyLocale) {
        this.mBixbyLocale = bixbyLocale;
    }

    public void setBixbyRegistrationTime(Long bixbyRegistrationTime) {
        mBixbyRegistrationTime = bixbyRegistrationTime;
    }

    public void setBixbyVersion(String bixbyVersion) {
        this.mBixbyVersion = bixbyVersion;
    }

    public void setCapabilities(List<String> capabilities) {
        mCapabilities = capabilities;
    }

    public void setCompanion(Boolean companion) {
        this.mCompanion = companion;
    }

    public void setCompanionDeviceStatus(String companionDeviceStatus) {
        this.mCompanionDeviceStatus = companionDeviceStatus;
    }

    public void setCompanionRegistrationTime(Long companionRegistrationTime) {
        this.mCompanionRegistrationTime = companionRegistrationTime;
    }

    public void setCountryCode(String countryCode) {
        this.mCountryCode = countryCode;
    }

    public void setCsc(String csc) {
        this.mCsc = csc;
    }

    public void setDeviceIcon(String deviceIcon) {
        this.mDeviceIcon = deviceIcon;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    public void setDeviceLocation(String deviceLocation) {
        this.mDeviceLocation = deviceLocation;
    }

    public void setDeviceModel(String deviceModel) {
        this.mDeviceModel = deviceModel;
    }

    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    public void setDeviceSubtype(String deviceSubtype) {
        this.mDeviceSubtype = deviceSubtype;
    }

    public void setDeviceSubtypeDarkIcon(String deviceSubtypeDarkIcon) {
        this.mDeviceSubtypeDarkIcon = deviceSubtypeDarkIcon;
    }

    public void setDeviceSubtypeIcon(String deviceSubtypeIcon) {
        this.mDeviceSubtypeIcon = deviceSubtypeIcon;
    }

    public void setDeviceSubtypeLightIcon(String deviceSubtypeLightIcon) {
        this.mDeviceSubtypeLightIcon = deviceSubtypeLightIcon;
    }

    public void setDeviceType(String deviceType) {
        this.mDeviceType = deviceType;
    }

    public void setFavoritesOrder(Integer favoritesOrder) {
        this.mFavoritesOrder = favoritesOrder;
    }

    public void setFcmToken(String fcmToken) {
        this.mFcmToken = fcmToken;
    }

    public void setIotDeviceId(String iotDeviceId) {
        this.mIotDeviceId = iotDeviceId;
    }

    public void setIsNewDevice(Boolean isNewDevice) {
        this.mIsNewDevice = isNewDevice;
    }

    public void setMcc(String mcc) {
        this.mMcc = mcc;
    }

    public void setPreferredCapsuleSupported(boolean preferredCapsuleSupported) {
        mIsPreferredCapsuleSupported = preferredCapsuleSupported;
    }

    public void setServiceId(String serviceId) {
        this.mServiceId = serviceId;
    }

    public void setSettingOrder(Integer settingOrder) {
        this.mSettingOrder = settingOrder;
    }

    public void setSppRegId(String sppRegId) {
        this.mSppRegId = sppRegId;
    }

    @Override
    public String toString() {
        // Logs only type, subtype and name. The trailing newline puts each device on its own line
        // when several are joined.
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("deviceType:").append(mDeviceType).append(" ");
        stringBuilder.append("deviceSubtype:").append(mDeviceSubtype).append(" ");
        stringBuilder.append("deviceName:").append(mDeviceName).append("\n");

        return stringBuilder.toString();
    }
}
