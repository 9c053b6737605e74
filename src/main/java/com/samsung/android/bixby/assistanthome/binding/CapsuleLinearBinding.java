/*
 * An abstract binding that holds one bindable item of capsule "about" data and the linear layout
 * it fills; subclasses do the actual binding.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleAbout;

public abstract class CapsuleLinearBinding extends ViewDataBinding {
    /**
     * Bindable input for this layout; it stays null until a subclass setter assigns it.
     */
    @Bindable
    protected DataItem<CapsuleAbout> capsuleItems;
    @NonNull
    public final LinearLayout capsuleLayout;

    /**
     * Passes the binding component, root view and observed-field count to the base class, then
     * stores the layout view it receives.
     */
    protected CapsuleLinearBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout capsuleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.capsuleLayout = capsuleLayout;
    }

}
