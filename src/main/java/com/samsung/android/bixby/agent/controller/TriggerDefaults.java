/*
 * Fills in the trigger source type and key press type with 0 when a launch bundle lacks them, and
 * leaves values already present alone.
 */
package com.samsung.android.bixby.agent.controller;

import android.os.Bundle;

class TriggerDefaults {

    static void fillDefaults(Bundle bundle) {
        if (!bundle.containsKey("bixby_trigger_source_type")) {
            bundle.putInt("bixby_trigger_source_type", 0);
        }
        if (!bundle.containsKey("bixby_key_press_type")) {
            bundle.putInt("bixby_key_press_type", 0);
        }
    }
}
