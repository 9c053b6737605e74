/*
 * Spinner over device-filter keys that shows the localized "this device" label for "this_device"
 * and the "all devices" label for every other value, including null, and gives the base class its
 * own event id.
 */
package com.samsung.android.bixby.assistanthome.marketplace.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.samsung.android.bixby.assistanthome.StringResources;

import java.util.Objects;

public final class DeviceFilterSpinner extends BaseSpinner<String> {
    public DeviceFilterSpinner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public String getDisplayText(String from) {
        String label;
        if (Objects.equals(from, "this_device")) {
            label = getContext().getString(StringResources.assi_home_this_device);
        } else {
            label = getContext().getString(StringResources.assi_home_all_devices);
        }
        return label;
    }

    @Override
    public String getEventId() {
        return "4610";
    }
}
