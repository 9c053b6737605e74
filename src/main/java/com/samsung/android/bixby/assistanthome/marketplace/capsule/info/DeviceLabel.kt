package com.samsung.android.bixby.assistanthome.marketplace.capsule.info

import android.content.Context
import com.samsung.android.bixby.assistanthome.StringResources
import com.samsung.android.bixby.companion.marketplace.capsule.CompanionDevice

/**
 * Label of a companion device row: the device that runs this app shows as "this device", any other
 * by its name. No device gives no label.
 */
fun deviceLabel(device: CompanionDevice?, context: Context): String? {
    if (device == null) {
        return null
    }
    return if (device.isThisDevice) context.getString(StringResources.assi_home_this_device) else device.deviceName
}
