/*
 * Creates view holders for search list rows. It asks SearchViewFactory for a data binding that
 * matches the view type and wraps that binding in a WidgetViewHolder.
 */
package com.samsung.android.bixby.assistanthome.marketplace.search.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.exception.NotSupportedException;
import com.samsung.android.bixby.assistanthome.marketplace.widget.AppendAwareListAdapter;
import com.samsung.android.bixby.assistanthome.widget.ItemViewHolder;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;
import com.samsung.android.bixby.assistanthome.widget.WidgetViewHolder;

public class SearchAdapter extends AppendAwareListAdapter<WidgetItem, ItemViewHolder<WidgetItem>> {

    @Override
    protected ItemViewHolder<WidgetItem> createViewHolder(Context context,
                                                           ViewGroup parent,
                                                           int viewType) {
        try {
            // viewType is the TemplateType enum position, not a layout id; a value outside the
            // enum throws NotSupportedException.
            ViewDataBinding binding = SearchViewFactory.createBinding(viewType, context, parent);
            return new WidgetViewHolder<>(binding);
        } catch (NotSupportedException exception) {
            LogModule.AssiHome.error("SearchAdapter", "Failed to create template - " + exception.getMessage());
            return new ItemViewHolder<>(new LinearLayout(context)); // return empty container
        }
    }
}
