package com.samsung.android.bixby.agent.common.util.provision;

public class FeatureFlags {

    /**
     * @return whether Labs preference is enabled.
     */
    public static boolean isFeatureEnabled() {
        return false;
    }

    /**
     * Whether the utterance app widget Labs preference is enabled.
     * @return whether the 'UtteranceAppWidget' preference is enabled.
     */
    public static boolean isUtteranceAppWidgetEnabled() {
        // Returns false when the key is unset or when no context is available.
        return LabsPreferences.getBooleanPref("UtteranceAppWidget");
    }

    /**
     * Gets the longPressTime configured in the LabsPref
     * @return the configured long press time
     */
    public static int getLongPressTime() {
        // An unset key, or a missing context, yields the 1200 default from
        // LabsPreferences.getIntPref.
        return LabsPreferences.getIntPref("LongPressTime");
    }
}
