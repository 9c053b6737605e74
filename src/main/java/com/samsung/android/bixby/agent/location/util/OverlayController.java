package com.samsung.android.bixby.agent.location.util;

import android.content.Context;
import android.provider.Settings;

/**
 * Overlay permission queries, supplied by the vendor factory that Vendor selects. Vendors without
 * a control of their own ask the framework.
 */
public interface OverlayController {

    default boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
