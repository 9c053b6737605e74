package com.samsung.android.bixby.agent.location.util;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;

/**
 * Device, build and display properties, supplied by the vendor factory that Vendor selects.
 */
public interface PropertyControl {

    String getDeviceTypeName(AudioDeviceInfo in);

    boolean isLowPowerMode();

    String getCodename();

    int getSettingInt(Context context, String s);

    int getApiLevel();

    String getModel();

    boolean isWatch();

    boolean isEmulator();

    void sendBroadcast(Context context, Intent intent);

    String getBuildType();

    boolean isRooted();

    String getBrand();

    String getManufacturer();

    boolean isTablet();

    boolean isFoldType();

    boolean isDexMode();

    int getDisplayRotation();

    void registerListener(PropertyChangeListener listener);

    int getScreenDensity();

    boolean isScreenOn();

    float getBrightness(Context context);

    boolean isCharging();

    boolean isSimReady();

    boolean hasFeature(Context context);

    String getSerial();

    String getCarrier();

    String getLanguage();

    boolean isNightMode();

    int getVolumeLevel();


    /**
     * Listener added through registerListener. Each one reports a key through getKey.
     */
    interface PropertyChangeListener {
        String getKey();
    }

    boolean isDebugBuild();
}
