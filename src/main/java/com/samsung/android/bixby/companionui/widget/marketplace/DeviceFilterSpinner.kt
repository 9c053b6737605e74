/*
 * Device filter spinner that maps the value "this_device" to a this-device label and every other
 * value to an all-devices label.
 */
package com.samsung.android.bixby.companionui.widget.marketplace

import android.content.Context
import android.util.AttributeSet
import filter.FilterValue
import registry.DeviceModule
import registry.ModuleRegistry
import res.Strings

class DeviceFilterSpinner(context: Context, attrs: AttributeSet?) : BaseSpinner<String>(context, attrs) {
    private val thisDeviceLabel: String
        get() {
            ModuleRegistry.get(DeviceModule::class)
            return context.getString(Strings.companionui_this_device)
        }

    /**
     * The value is cast to String before the comparison, so filter values must be strings.
     */
    override fun getLabel(from: FilterValue): String = if ((from as Any as String) == "this_device") {
        thisDeviceLabel
    } else {
        context.getString(Strings.companionui_all_devices)
    }
}
