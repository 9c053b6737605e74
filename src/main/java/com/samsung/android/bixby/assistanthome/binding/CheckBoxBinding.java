/*
 * Holds a check box view and a DataItem of Integer for a check-box row; a subclass sets the item
 * through its own setter and reads it when binding.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.widget.DataItem;

public abstract class CheckBoxBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatCheckBox checkBox;
    // variables
    protected DataItem<Integer> value;

    protected CheckBoxBinding(Object bindingComponent, @NonNull View root, int localFieldCount
        , AppCompatCheckBox checkBox
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
    }
}
