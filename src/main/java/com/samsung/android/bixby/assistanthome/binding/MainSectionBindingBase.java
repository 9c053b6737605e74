package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.main.item.HeaderItem;

/**
 * Layout binding base class holding a main screen header item.
 */
public abstract class MainSectionBindingBase extends ViewDataBinding {
    /**
     * Subclasses set this and read it when binding. It may be null until it is set.
     */
    protected HeaderItem sectionPresenter;

    protected MainSectionBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
