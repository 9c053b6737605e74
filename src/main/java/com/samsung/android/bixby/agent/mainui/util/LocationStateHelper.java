/*
 * Turns device location on through the vendor location controller, and only when that controller
 * reports it off.
 */
package com.samsung.android.bixby.agent.mainui.util;

import android.content.Context;

import com.samsung.android.bixby.agent.location.util.Vendor;

public class LocationStateHelper {
    public static void enableLocationIfNeeded(Context context) {
        if (!Vendor.getLocationController().isLocationEnabled(context)) {
            Vendor.getLocationController().enableLocation(context);
        }
    }
}
