package com.samsung.android.bixby.agent.vendor.aosp;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.text.TextUtils;
import android.view.Surface;

import com.samsung.android.bixby.agent.location.util.PropertyControl;

/**
 * Apart from getCarrier and getDeviceTypeName, every value is fixed and ignores the device. That
 * includes the numeric ones such as getSerial, getScreenDensity and getVolumeLevel.
 */
public class AospPropertyService implements PropertyControl {
    private PropertyChangeListener callback;

    @Override
    public String getCarrier() {
        // Falls back to "00" when no listener is registered or it reports nothing
        String country = callback != null ? callback.getKey() : null;
        return TextUtils.isEmpty(country) ? "00" : country;
    }

    /**
     * Returns the device address, or "" below Android P or for a null deviceInfo.
     */
    @Override
    public String getDeviceTypeName(AudioDeviceInfo deviceInfo) {
        String deviceAddress = VendorAospNewApiWrapper.getDeviceAddress(deviceInfo);
        return deviceAddress;
    }

    /**
     * Replaces any earlier listener, since only one is held. Passing null sends getCarrier back to
     * "00".
     */
    @Override
    public void registerListener(PropertyChangeListener callback) {
        this.callback = callback;
    }

    @Override
    public boolean hasFeature(Context context) {
        return false;
    }

    /**
     * The intent is not sent.
     */
    @Override
    public void sendBroadcast(Context context, Intent intent) {

    }

    @Override
    public String getSerial() {
        return "A99";
    }

    @Override
    public String getModel() {
        return "";
    }

    @Override
    public String getBuildType() {
        return "";
    }

    @Override
    public String getLanguage() {
        return "Android";
    }

    @Override
    public int getApiLevel() {
        return 0;
    }

    @Override
    public boolean isEmulator() {
        return false;
    }

    @Override
    public boolean isDebugBuild() {
        return false;
    }

    @Override
    public boolean isRooted() {
        return false;
    }

    @Override
    public String getBrand() {
        return "";
    }

    @Override
    public String getManufacturer() {
        return "";
    }

    @Override
    public int getSettingInt(Context context, String s) {
        return 0;
    }

    @Override
    public boolean isTablet() {
        return false;
    }

    @Override
    public boolean isFoldType() {
        return false;
    }

    @Override
    public boolean isDexMode() {
        return false;
    }

    @Override
    public int getDisplayRotation() {
        return Surface.ROTATION_0;
    }

    @Override
    public int getScreenDensity() {
        return 1082;
    }

    @Override
    public boolean isScreenOn() {
        return false;
    }

    @Override
    public float getBrightness(Context context) {
        // Fixed -1 regardless of context.
        return -1;
    }

    @Override
    public boolean isLowPowerMode() {
        return false;
    }

    @Override
    public boolean isCharging() {
        return false;
    }

    @Override
    public boolean isSimReady() {
        return false;
    }

    @Override
    public int getVolumeLevel() {
        return 1015;
    }

    @Override
    public String getCodename() {
        return "";
    }

    @Override
    public boolean isNightMode() {
        return false;
    }

    @Override
    public boolean isWatch() {
        return false;
    }
}
