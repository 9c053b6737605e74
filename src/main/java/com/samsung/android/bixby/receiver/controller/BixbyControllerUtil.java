package com.samsung.android.bixby.receiver.controller;

import android.os.Bundle;

public class BixbyControllerUtil {

    /** Ensures the trigger source type and key press type always exist, defaulting to 0.
     */
    public static void setDefaultBundle(Bundle bundle) {
        // Existing values are kept, so only missing keys get 0.
        if(!bundle.containsKey("bixby_trigger_source_type")) {
            bundle.putInt("bixby_trigger_source_type", 0);
        }
        if(!bundle.containsKey("bixby_key_press_type")) {
            bundle.putInt("bixby_key_press_type", 0);
        }
    }

}
