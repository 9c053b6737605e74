/*
 * Abstract binding with no view fields of its own; it passes the component, root view and
 * observed-field count straight to ViewDataBinding.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding extends ViewDataBinding {

    protected BaseViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
