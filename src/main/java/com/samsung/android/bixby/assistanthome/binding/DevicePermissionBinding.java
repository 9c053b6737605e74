/*
 * Abstract base for the device row binding. It holds five views as public final fields set once in
 * the constructor, plus the protected deviceData slot. DeviceItemBindingImpl fills that slot from
 * setDevice and reads it at the start of each executeBindings.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DevicePermissionBinding extends ViewDataBinding {

    public final android.widget.LinearLayout headerLayout;
    public final android.widget.LinearLayout selectionLayout;
    public final android.widget.TextView titleView;
    public final com.samsung.android.bixby.assistanthome.marketplace.widget.ExpandWidget expandWidget;
    public final androidx.appcompat.widget.AppCompatCheckBox selectCheckBox;
    /**
     * This stays null until a device item is set, and a null value binds as an empty row.
     */
    protected com.samsung.android.bixby.assistanthome.widget.DataItem<com.samsung.android.bixby.companion.marketplace.capsule.CapsuleItemList.DeviceListItem> deviceData;

    /**
     * The views arrive already resolved by the subclass and are stored as given; localFieldCount
     * is passed to ViewDataBinding unchanged.
     */
    protected DevicePermissionBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout headerLayout
        , android.widget.LinearLayout selectionLayout
        , android.widget.TextView titleView
        , com.samsung.android.bixby.assistanthome.marketplace.widget.ExpandWidget expandWidget
        , androidx.appcompat.widget.AppCompatCheckBox selectCheckBox
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.selectionLayout = selectionLayout;
        this.titleView = titleView;
        this.expandWidget = expandWidget;
        this.selectCheckBox = selectCheckBox;
    }


}
