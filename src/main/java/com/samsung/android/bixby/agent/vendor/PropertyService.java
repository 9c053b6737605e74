/*
 * Vendor hooks for device and build properties such as model type, sales code, country and key
 * support.
 */
package com.samsung.android.bixby.agent.vendor;

import android.content.Context;
import android.media.AudioDeviceInfo;

public interface PropertyService {

    boolean isWifiModel();

    int getSepVersion();

    String getSalesCode();

    String getCountryIso();

    boolean isDomesticOtaStart();

    String getAudioDeviceAddress(AudioDeviceInfo audioDevice);

    String getOsType();

    int getSystemFeatureLevel(Context context, String feature);

    boolean isBixbySupportedByPowerKey();

    boolean isBixbySupportedBySideKey();

    int getWinkKeyCode();

    /**
     * Separate callback type whose only job is to supply a country ISO code.
     */
    public interface ExternalPropertyProvider {
        String provideCountryIso();
    }
}
