package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.discovery.CapsuleSummary2;

/**
 * Holds one DataItem of summary for subclasses to bind.
 */
public abstract class ObservableBindingBase extends ViewDataBinding
{

    protected ObservableBindingBase(Object obj, View view, int i)
    {
        super(obj, view, i);
    }

    protected DataItem<CapsuleSummary2> itemModel;
}
