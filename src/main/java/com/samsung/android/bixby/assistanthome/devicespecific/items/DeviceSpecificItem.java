/*
 * Abstract WidgetItem base that the device-specific list item classes extend.
 */
package com.samsung.android.bixby.assistanthome.devicespecific.items;

import com.samsung.android.bixby.assistanthome.widget.WidgetItem;

public abstract class DeviceSpecificItem extends WidgetItem {
}
