/*
 * Creates data-bound view holders for tutorial cards from the layout id passed as viewId. It makes
 * header cards span every column of the staggered grid. Item storage and normal binding come from
 * ItemAdapter.
 */
package com.samsung.android.bixby.assistanthome.tutorial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.samsung.android.bixby.assistanthome.tutorial.model.TutorialCard;
import com.samsung.android.bixby.assistanthome.widget.ItemAdapter;
import com.samsung.android.bixby.assistanthome.widget.WidgetViewHolder;

import java.util.List;

public class TutorialListAdapter extends ItemAdapter<TutorialCard, WidgetViewHolder<TutorialCard>> {

    @Override
    protected WidgetViewHolder<TutorialCard> createViewHolder(Context context, ViewGroup parent,
                                                                  int viewId) {
        // Inflates without attaching to the parent. DataBindingUtil.bind returns null for a layout
        // that is not a data-binding layout, and that case is turned into an exception instead of
        // a holder with no binding.
        ViewDataBinding binding = DataBindingUtil.bind(LayoutInflater.from(context).inflate(viewId, parent, false));

        if (binding == null) {
            throw new RuntimeException("Failed to create view");
        } else {
            return new WidgetViewHolder<>(binding);
        }
    }

    @Override
    public void onBindViewHolder(WidgetViewHolder<TutorialCard> holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

        // The cast requires the list to use StaggeredGridLayoutManager. A header item takes the
        // full row, and other items take one column.
        StaggeredGridLayoutManager.LayoutParams layoutParams =
                (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.setFullSpan(getItems().get(position).isHeader());
    }
}
