/*
 * Abstract binding for the preferred-capsule row that offers to ask each time; it exposes a title
 * and a radio button and holds the item and its click listener. The static inflate methods create
 * the binding from that row's layout.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.AskWhenUseCapsuleItem;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.widget.CapsuleClickListener;

public abstract class PreferredCapsuleAskBinding extends ViewDataBinding {
    public final TextView title;
    public final RadioButton radioButton;
    /**
     * Receives clicks for the row; subclasses read it when binding.
     */
    protected CapsuleClickListener mWidget;
    protected AskWhenUseCapsuleItem mViewModel;

    protected PreferredCapsuleAskBinding(Object dummy, View root, int localFieldCount, TextView title, RadioButton radioButton) {
        super(dummy, root, localFieldCount);
        this.title = title;
        this.radioButton = radioButton;
    }
    /**
     * Delegates to the four-argument overload using the default data-binding component.
     */
    public static PreferredCapsuleAskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PreferredCapsuleAskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return inflateInternal(inflater, LayoutIds.assistanthome_preferred_capsule_ask_when_you_use, root, attachToRoot, component);
    }
}
