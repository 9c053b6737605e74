/*
 * Holds the views of an understanding capsule list item, a root RelativeLayout, title and subtitle
 * texts, an icon and an inner LinearLayout, as public final fields that a subclass passes in once.
 * Callers get it through the static inflate methods, which inflate
 * understanding_capsule_item_layout and return the binding the library creates for it.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;

public abstract class UnderstandingCapsuleItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final TextView subtitleView;

    /**
     * Stores each view in the field of the same name; localFieldCount goes to ViewDataBinding as
     * the number of observed fields.
     */
    protected UnderstandingCapsuleItemBinding(Object bindingComponent, View root, int localFieldCount
  , RelativeLayout rootLayout
  , TextView titleView
  , ImageView iconView
  , LinearLayout itemLayout
  , TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.itemLayout = itemLayout;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static UnderstandingCapsuleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UnderstandingCapsuleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the item is added to root or root only supplies layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, LayoutResourceIds.understanding_capsule_item_layout, root, attachToRoot, component);
    }
}
