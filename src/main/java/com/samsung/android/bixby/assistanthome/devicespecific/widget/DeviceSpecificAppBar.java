/*
 * Expanded app bar whose centred content is a data-bound layout, inflated once in the constructor.
 * setDevice pushes a DeviceResult into that binding and uses the device name as both the title and
 * the content text.
 */
package com.samsung.android.bixby.assistanthome.devicespecific.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.binding.DeviceSpecificBinding;
import com.samsung.android.bixby.assistanthome.devicespecific.h.DeviceResult;

public class DeviceSpecificAppBar extends CommonExtendedAppBar {

    private final DeviceSpecificBinding binding;

    public DeviceSpecificAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts with a one-space title and expanded, until setDevice supplies the device name.
        setTitle(" ");
        setExpanded(true);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToParent false, so the root is added only through
        // setContentViewAsCenterAlign.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.assistanthome_device_specific_appbar_content_item, this, false);
        setContentViewAsCenterAlign(binding.getRoot());
    }

    public void setDevice(DeviceResult device) {
        // A null device is ignored, so the earlier binding and title stay as they were.
        if(device == null) {
            return;
        }
        binding.setViewModel(device);
        String deviceName = device.getDevice().getDeviceName();
        setTitle(deviceName);
        setContent(deviceName);
    }
}
