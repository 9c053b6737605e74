/*
 * Abstract ViewDataBinding base that declares one protected DataItem of CapsuleSummary for
 * subclasses to bind. Its constructor passes straight through to ViewDataBinding.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.discovery.CapsuleSummary;

public abstract class ObservableBindingBase extends ViewDataBinding
{

    protected ObservableBindingBase(Object bindingComponent, View root, int localFieldCount)
    {
        super(bindingComponent, root, localFieldCount);
    }

    protected DataItem<CapsuleSummary> itemModel;
}
