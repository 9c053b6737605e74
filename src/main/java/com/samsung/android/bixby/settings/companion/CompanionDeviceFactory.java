/*
 * Maps a device's type string to one CompanionBaseSetting subclass built around that device, and
 * returns null for any other type.
 */
package com.samsung.android.bixby.settings.companion;

import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device;

public class CompanionDeviceFactory {
    public static CompanionBaseSetting createForDevice(Device device) {
        CompanionBaseSetting preferences;
        String mDeviceType = device.getDeviceType();
        // A switch on a String throws NullPointerException when getDeviceType returns null.
        // Matching is exact and case-sensitive, so "TV" falls to the default.
        switch (mDeviceType) {
            case "mobile":
                preferences = new VoiceFeedbackPreferences(device);
                break;
            case "speaker":
                preferences = new WakeUpPhrasePreferences(device);
                break;
            case "appliance":
                preferences = new OneConnectPreferences(device);
                break;
            case "fridge":
                preferences = new PhoneCompanionPreferences(device);
                break;
            case "watch":
                preferences = new WatchCompanionPreferences(device);
                break;
            case "tv":
                preferences = new VoiceFeedbackOffPreferences(device);
                break;
            default:
                // Callers get null for an unrecognised type and must check for it before use.
                preferences = null;
                break;
        }
        return preferences;
    }
}
