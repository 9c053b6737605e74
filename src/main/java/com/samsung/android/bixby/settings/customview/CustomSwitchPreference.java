/*
 * Switch preference that uses its own switch widget layout and blocks taps on the row while
 * offline. Without a network, onClick shows a long no-network toast and returns before
 * super.onClick, so the checked value does not change. With a network it behaves like the base
 * class.
 */
package com.samsung.android.bixby.settings.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.preference.SwitchPreferenceCompat;

import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;

public class CustomSwitchPreference extends SwitchPreferenceCompat {
    public CustomSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWidgetLayoutResource(LayoutIds.settings_customswitchcompat);
    }

    @Override
    protected void onClick() {
        if (!DeviceInfoUtils.isNetworkAvailable(getContext())) {
            Toast.makeText(getContext(), StringResources.settings_no_network_toast, Toast.LENGTH_LONG).show();
            return;
        }
        super.onClick();
    }

    /**
     * This constructor skips setWidgetLayoutResource, so instances made with it use the base
     * widget layout.
     */
    public CustomSwitchPreference(Context context) {
        super(context);
    }
}
