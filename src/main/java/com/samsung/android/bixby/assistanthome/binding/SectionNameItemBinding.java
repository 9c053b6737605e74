/*
 * An abstract binding for a section name row, holding a bindable section item, a bindable
 * device-specific view model and the text view that displays them.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.devicespecific.items.SectionNameItem;
import com.samsung.android.bixby.assistanthome.devicespecific.viewmodel.DeviceSpecificViewModel;

public abstract class SectionNameItemBinding extends ViewDataBinding {
    /**
     * Both bindable inputs start null and are assigned only by subclasses.
     */
    @Bindable
    protected SectionNameItem commandItem;
    @Bindable
    protected DeviceSpecificViewModel commandInfo;
    @NonNull
    public final TextView commandText;

    /**
     * Passes the binding component, root and observed-field count to the base class, then keeps
     * the text view.
     */
    protected SectionNameItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView commandText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commandText = commandText;
    }

}
