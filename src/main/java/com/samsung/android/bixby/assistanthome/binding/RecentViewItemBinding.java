/*
 * Abstract binding for a row of the recent search list that exposes its title, container and
 * remove button. Unlike CommandListItemBinding, its static inflate methods create a new view from
 * the recent view item layout through inflateInternal and return its binding.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.LayoutIds;

public abstract class RecentViewItemBinding extends ViewDataBinding {

    public final TextView titleView;

    public final LinearLayout recentContainer;

    public final ImageButton removeButton;


    protected RecentViewItemBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, LinearLayout recentContainer, ImageButton removeButton) {
        super(bindingComponent, root, localFieldCount);

        this.titleView = titleView;


        this.recentContainer = recentContainer;


        this.removeButton = removeButton;

    }

    public static RecentViewItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default data binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecentViewItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true, the new view is added to root; with false, root only supplies
        // layout parameters, as with LayoutInflater.inflate.
        return ViewDataBinding.<RecentViewItemBinding>inflateInternal(inflater, LayoutIds.assi_home_search_recent_view_item, root, attachToRoot, bindingComponent);
    }
}
