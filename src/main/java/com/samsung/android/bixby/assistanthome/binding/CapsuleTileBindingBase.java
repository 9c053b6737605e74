package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.companion.marketplace.capsule.CompanionDevice;

/**
 * Layout binding base class for a capsule tile which holds a DataItem instance.
 */
public abstract class CapsuleTileBindingBase extends ViewDataBinding {
    /**
     * Written by a subclass's setItem and read in executeBindings. It is null until an item is
     * set, and nulls are passed on from there.
     */
    protected DataItem<CompanionDevice> itemHolder;

    protected CapsuleTileBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
