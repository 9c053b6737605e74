/*
 * Abstract base for a layout binding that exposes one AppCompatCheckBox and holds a nullable
 * CompanionDevice variable for subclasses to store and bind. The constructor passes the binding
 * arguments to ViewDataBinding and keeps the checkbox reference.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.companion.marketplace.capsule.CompanionDevice;

public abstract class CheckBoxItemBindingBase extends ViewDataBinding  {

    @NonNull
    public final AppCompatCheckBox checkBox;

    // variables
    @Nullable
    protected CompanionDevice capsuleItem;


    protected CheckBoxItemBindingBase(final Object bindingComponent, final View root, final int localFieldCount
        , final AppCompatCheckBox checkBox
        ) {
        super(bindingComponent, root, localFieldCount
    	);
        this.checkBox = checkBox;
	}

}
