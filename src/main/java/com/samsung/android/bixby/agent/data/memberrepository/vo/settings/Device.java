/*
 * Describes one device record from the server, mapped field by field from JSON keys by Gson. The
 * ordering and flag fields with no SerializedName are mapped under their own field names. Most
 * string fields default to empty strings, so equals can call equals on them directly. Two
 * comparators sort devices in descending order, by favorites order or by companion registration
 * time. Derived getters choose between related fields: the push token prefers fcmToken over
 * sppRegId, and the subtype icon picks a dark or light variant by night mode and falls back to the
 * generic icon.
 */
package com.samsung.android.bixby.agent.data.memberrepository.vo.settings;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

/**
 * Server Device 정보
 */
public class Device {
    /**
     * Starting value of mSettingOrder.
     */
    public static final int DEFAULT_SETTING_ORDER = 100;
    /**
     * Favorites order of a device that is not a favorite. It is also the starting value of
     * mFavoritesOrder.
     */
    public static final int NON_FAVORITE_ORDER = 0;
    public static final int DEFAULT_THIS_DEVICE_FAVORITE_ORDER = 1;
    /**
     * Marks this device itself. Being below NON_FAVORITE_ORDER, it sorts after every non-favorite
     * under sSortByFavoriteOrder.
     */
    public static final int THIS_DEVICE_ORDER = -1;

    /**
     * Sorts the largest favorites order first by subtracting o1's value from o2's, so orders 1, 0
     * and -1 come out in that order. Both values are unboxed, so each device needs a non-null
     * order.
     */
    public static final Comparator<Device> sSortByFavoriteOrder =
            (o1, o2) -> o2.getFavoritesOrder() - o1.getFavoritesOrder();

    /**
     * Sorts the latest companion registration time first, so 200 comes before 100.
     */
    public final static Comparator<Device> sSortByCompanionRegisteredTime
            = (o1, o2) -> Long.compare(o2.getCompanionRegistrationTime(), o1.getCompanionRegistrationTime());

    /**
     * Gson builds Device through its no-argument constructor, so these empty-string defaults stay
     * in place for keys the JSON omits.
     */
    @SerializedName("deviceId")
    private String mDeviceId = "";
    /**
     * Has no default and may be null; equals and hashCode both allow for that.
     */
    @SerializedName("iotDeviceId")
    private String mIotDeviceId;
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

    /**
     * Subtype dark, light icon url to support app dark mode
     * older version deviceSubtypeIcon used instead
     */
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
     * May stay null; getCapabilities returns an empty list in that case.
     */
    @SerializedName("capabilities")
    private List<String> mCapabilities;

    /**
     * These are boxed so equals can call equals on them; the false and 0L defaults keep them
     * non-null until a setter replaces them.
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


    /**
     * Device Favorites order. (larger is better order)
     * If value is 0, it is a default non-favorite order.
     * If value is -1, it is in-house <this device>
     */
    private Integer mFavoritesOrder = NON_FAVORITE_ORDER;

    /**
     * Device Settings order.
     */
    private Integer mSettingOrder = DEFAULT_SETTING_ORDER;
    /**
     * Neither flag takes part in equals or hashCode.
     */
    private Boolean mIsNewDevice = false;
    private boolean mIsPreferredCapsuleSupported = false;

    public Device() {
    }

    /**
     * Compares the fields below, but not favorites order or the two flags. The raw tokens are
     * compared only through getPushToken.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof Device)) return false;

        Device other = (Device) o;

        // A null location on this side is set to "" first, so the mDeviceLocation.equals call
        // below cannot throw for this field.
        if (this.mDeviceLocation == null) {
            this.mDeviceLocation = "";
        }
        // The other fields are dereferenced on this side, so they must be non-null, as their
        // defaults make them.
        return mDeviceName.equals(other.getDeviceName())
                && mDeviceId.equals(other.getDeviceId())
                && mDeviceIcon.equals(other.getDeviceIcon())
                && mDeviceSubtypeIcon.equals(other.getDeviceSubtypeIcon())
                && mDeviceSubtypeDarkIcon.equals(other.getDeviceSubtypeDarkIcon())
                && mDeviceSubtypeLightIcon.equals(other.getDeviceSubtypeLightIcon())
                && mBixbyVersion.equals((other.getBixbyVersion()))
                && mDeviceLocation.equals(other.getDeviceLocation())
                && mBixbyLocale.equals(other.getBixbyLocale())
                && mCountryCode.equals(other.getCountryCode())
                && mCsc.equals(other.getCsc())
                && mMcc.equals(other.getMcc())
                && mCompanion.equals(other.isCompanion())
                && mCompanionRegistrationTime.equals(other.getCompanionRegistrationTime())
                && mBixbyRegistrationTime.equals(other.getBixbyRegistrationTime())
                && mCompanionDeviceStatus.equals(other.getCompanionDeviceStatus())
                && mSettingOrder.equals(other.getSettingOrder())
                && mDeviceType.equals(other.getDeviceType())
                && mDeviceSubtype.equals(other.getDeviceSubtype())
                && (mIotDeviceId != null ? mIotDeviceId.equals(other.getIotDeviceId()) : other.getIotDeviceId() == null)
                && mServiceId.equals(other.getServiceId())
                && mDeviceModel.equals(other.getDeviceModel())
                && getCapabilities().equals(other.getCapabilities())
                && getPushToken().equals(other.getPushToken());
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

    /**
     * Gives an immutable empty list in place of null, so equals and other callers need no null
     * check.
     */
    public List<String> getCapabilities() {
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
     * Uses the dark icon in night mode and the light icon otherwise. If the chosen one is null or
     * empty, it returns deviceSubtypeIcon instead. With no Context held, night mode counts as off.
     */
    public String getDeviceSubtypeAdaptiveIcon() {
        boolean isNightMode = Optional.ofNullable(ContextHolder.getContext())
                .map(DeviceInfoUtils::isNightMode)
                .orElse(false);
        String adaptiveIcon = (isNightMode) ? getDeviceSubtypeDarkIcon() : getDeviceSubtypeLightIcon();
        return (TextUtils.isEmpty(adaptiveIcon)) ? getDeviceSubtypeIcon() : adaptiveIcon;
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

    /**
     * Returns mFcmToken when it is non-empty. Otherwise it returns mSppRegId as it stands, which
     * may itself be empty or null.
     */
    public String getPushToken() {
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

    /**
     * Hashes ids, type, locale, version and both raw tokens with Objects.hash, which accepts null
     * values such as a missing mIotDeviceId.
     */
    @Override
    public int hashCode() {
        return Objects.hash(mDeviceId, mIotDeviceId, mServiceId, mDeviceType, mBixbyLocale, mBixbyVersion, mFcmToken, mSppRegId);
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
        mBixbyLocale = bixbyLocale;
    }

    public void setBixbyRegistrationTime(Long bixbyRegistrationTime) {
        mBixbyRegistrationTime = bixbyRegistrationTime;
    }

    public void setBixbyVersion(String bixbyVersion) {
        mBixbyVersion = bixbyVersion;
    }

    /**
     * Accepts null; getCapabilities then reports an empty list.
     */
    public void setCapabilities(List<String> capabilities) {
        this.mCapabilities = capabilities;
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

    public void setDeviceSubtype(String deviceBixbySubType) {
        this.mDeviceSubtype = deviceBixbySubType;
    }

    public void setDeviceSubtypeDarkIcon(String deviceSubtypeDarkIcon) {
        mDeviceSubtypeDarkIcon = deviceSubtypeDarkIcon;
    }

    public void setDeviceSubtypeIcon(String deviceSubtypeIcon) {
        mDeviceSubtypeIcon = deviceSubtypeIcon;
    }

    public void setDeviceSubtypeLightIcon(String deviceSubtypeLightIcon) {
        mDeviceSubtypeLightIcon = deviceSubtypeLightIcon;
    }

    public void setDeviceType(String deviceBixbyId) {
        this.mDeviceType = deviceBixbyId;
    }

    /**
     * A larger value sorts earlier under sSortByFavoriteOrder; THIS_DEVICE_ORDER (-1) marks this
     * device and NON_FAVORITE_ORDER (0) a non-favorite.
     */
    public void setFavoritesOrder(Integer favoritesOrder) {
        this.mFavoritesOrder = favoritesOrder;
    }

    public void setFcmToken(String fcmToken) {
        mFcmToken = fcmToken;
    }

    public void setIotDeviceId(String iotDeviceId) {
        mIotDeviceId = iotDeviceId;
    }

    public void setIsNewDevice(Boolean newDevice) {
        mIsNewDevice = newDevice;
    }

    public void setMcc(String mcc) {
        mMcc = mcc;
    }

    public void setPreferredCapsuleSupported(boolean preferredCapsuleSupported) {
        mIsPreferredCapsuleSupported = preferredCapsuleSupported;
    }

    public void setServiceId(String serviceId) {
        mServiceId = serviceId;
    }

    public void setSettingOrder(Integer settingOrder) {
        this.mSettingOrder = settingOrder;
    }

    public void setSppRegId(String sppRegId) {
        mSppRegId = sppRegId;
    }

    /**
     * Prints only type, subtype and name, ending in a newline so that devices printed one after
     * another each take their own line.
     */
    @Override
    public String toString() {
        return "deviceType:" + mDeviceType + " deviceSubtype:" + mDeviceSubtype + " deviceName:" + mDeviceName + "\n";
    }
}
