package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleHeader;

/**
 * Layout binding base class for a capsule item which holds a DataItem instance.
 */
public abstract class CapsuleItemBindingBase extends ViewDataBinding {
    /**
     * Written by a subclass's setItem and read in executeBindings. It is null until an item is
     * set.
     */
    protected DataItem<CapsuleHeader> itemHolder;

    protected CapsuleItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
