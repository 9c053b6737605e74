/*
 * Holds the views of a service list item, three images, a title text and the item's LinearLayout,
 * as public final fields filled by a subclass constructor. The static inflate methods inflate
 * service_item_layout and return the binding built for that layout; the three-argument form uses
 * the default DataBindingComponent.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;

public abstract class ServiceItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final ImageView checkView;
    @NonNull
    public final TextView titleView;

    /**
     * Each view is stored as passed, and nothing here checks for null.
     */
    protected ServiceItemBinding(Object bindingComponent, View root, int localFieldCount
  , ImageView iconView
  , LinearLayout itemLayout
  , ImageView arrowView
  , ImageView checkView
  , TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.itemLayout = itemLayout;
        this.arrowView = arrowView;
        this.checkView = checkView;
        this.titleView = titleView;
    }

    @NonNull
    public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated item is added to root; with false, root only
        // provides layout parameters.
        return ViewDataBinding.inflateInternal(inflater, LayoutResourceIds.service_item_layout, root, attachToRoot, component);
    }
}
