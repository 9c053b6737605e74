/*
 * A switch that refuses to change state while the device has no network. toggle sets a flag before
 * passing the call on, so setChecked can tell a user toggle from a direct set. Both are dropped
 * while offline, but only a toggle shows the no-network toast.
 */
package com.samsung.android.bixby.settings.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.resources.StringResources;

public class CustomSwitchCompat extends SwitchCompat {

    private boolean toggling = false;
    public CustomSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        // The flag is cleared on both paths, so a later direct setChecked call made while offline
        // does not show the toast.
        if (!DeviceInfoUtils.isNetworkAvailable(getContext())) {
            if (toggling) {
                Toast.makeText(getContext(), StringResources.settings_no_network_toast, Toast.LENGTH_LONG).show();
                toggling = false;
            }
            return;
        }
        toggling = false;
        super.setChecked(checked);
    }

    @Override
    public void toggle() {
        toggling = true;
        super.toggle();
    }
}
