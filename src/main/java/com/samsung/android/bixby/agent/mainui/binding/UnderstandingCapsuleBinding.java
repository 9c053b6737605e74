/*
 * Declares the view fields of the capsule label layout and the two ways to get a binding for it.
 * inflate builds the views from LayoutResourceIds.flex_capsule_label_layout, and bind wraps a view
 * already inflated from that layout. Both use DataBindingUtil's default component. The generated
 * subclass fills the five fields in its constructor, so each field is set once and stays non-null
 * for the binding's life.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;

/**
 * Base type of the capsule label layout (flex_capsule_label_layout) that the capsule window
 * includes: the label button with the capsule icon and name, and the enter button with its icon.
 */
public abstract class UnderstandingCapsuleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView capsuleIcon;
    @NonNull
    public final LinearLayout enterButton;
    @NonNull
    public final ImageView enterIcon;
    @NonNull
    public final LinearLayout labelButton;
    @NonNull
    public final TextSwitcher nameSwitcher;

    /**
     * Hands the component, root and observable-field count to ViewDataBinding, then keeps the
     * views the subclass located; callers reach them only through the public final fields.
     */
    protected UnderstandingCapsuleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView capsuleIcon, LinearLayout enterButton, ImageView enterIcon, LinearLayout labelButton
        , TextSwitcher nameSwitcher) {
        super(_bindingComponent, _root, _localFieldCount);
        this.capsuleIcon = capsuleIcon;
        this.enterButton = enterButton;
        this.enterIcon = enterIcon;
        this.labelButton = labelButton;
        this.nameSwitcher = nameSwitcher;
    }

    public static UnderstandingCapsuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal returns the binding created for this layout; attachToRoot true adds the
        // new views to root, false only uses root for layout parameters.
        return ViewDataBinding.<UnderstandingCapsuleBinding>inflateInternal(inflater, LayoutResourceIds.flex_capsule_label_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static UnderstandingCapsuleBinding bind(@NonNull View view) {
        // The cast holds only when view was inflated from flex_capsule_label_layout; the layout id
        // tells DataBindingUtil which binding class to build.
        return (UnderstandingCapsuleBinding) bind(DataBindingUtil.getDefaultComponent(), view, LayoutResourceIds.flex_capsule_label_layout);
    }
}
