package com.samsung.android.bixby.agent.common.util;

import android.content.Context;
import android.provider.Settings;

public class PowerKeyMappingUtils {
    /**
     * Returns -1 for a null context, and 1 when the setting has never been written.
     */
    public static int getPowerKeyMappingValue(Context context) {
        int powerKeyMappedApp = -1;
        if (context != null) {
            powerKeyMappedApp = Settings.Global.getInt(context.getContentResolver(),
                    "power_key_mapping", 1);
        }
        return powerKeyMappedApp;
    }

    /**
     * Writes the value read by getPowerKeyMappingValue. A null context writes nothing.
     */
    public static void setPowerKeyMapping(Context context, int value) {
        if (context != null) {
            Settings.Global.putInt(context.getContentResolver(), "power_key_mapping", value);
        }
    }

    /**
     * Writes whether the side-key menu shows this app (1) or not (0), the value the power-key
     * settings screen and the setup popup switch. A null context writes nothing.
     */
    public static void sendPowerKeyMenuValue(Context context, boolean enabled) {
        if (context != null) {
            Settings.Global.putInt(context.getContentResolver(), "power_key_menu", enabled ? 1 : 0);
        }
    }
}
