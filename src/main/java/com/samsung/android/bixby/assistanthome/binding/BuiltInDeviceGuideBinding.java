/*
 * Abstract base holding one DataItem that wraps a list of CompanionDevice; CapsuleListBindingImpl
 * extends it, fills itemsData in setItems and reads it when its text is tapped.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class BuiltInDeviceGuideBinding extends ViewDataBinding {

    protected com.samsung.android.bixby.assistanthome.widget.DataItem<List<com.samsung.android.bixby.companion.marketplace.capsule.CompanionDevice>> itemsData;

    protected BuiltInDeviceGuideBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }


}
