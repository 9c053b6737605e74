/*
 * Adapter for IdWidgetItem lists that treats each view type as a layout resource id, inflates it
 * and wraps its data binding in a WidgetViewHolder.
 */
package com.samsung.android.bixby.assistanthome.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class WidgetAdapter extends ItemAdapter<IdWidgetItem, WidgetViewHolder<IdWidgetItem>> {

    @Override
    protected WidgetViewHolder<IdWidgetItem> createViewHolder(Context context, ViewGroup parent,
            int viewType) {
        // attachToRoot is false: the parent supplies layout params but the view is not added to it
        // here.
        ViewDataBinding binding = DataBindingUtil.bind(
                LayoutInflater.from(context).inflate(viewType, parent, false));
        return new WidgetViewHolder<IdWidgetItem>(binding);
    }
}
