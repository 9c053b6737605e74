/*
 * Base holder for report rows. It gives every row full width and content height, and routes the
 * single-argument bind to the two-argument one with a consumer that ignores changes.
 */
package com.samsung.android.bixby.assistanthome.marketplace.report.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.assistanthome.marketplace.report.item.ReportItem;
import com.samsung.android.bixby.assistanthome.widget.ItemViewHolder;

import io.reactivex.functions.Consumer;

public abstract class ReportViewHolder extends ItemViewHolder<ReportItem> {

    public ReportViewHolder(View itemView) {
        super(itemView);
        // Set here because the adapter inflates rows with a null parent, which leaves no layout
        // params.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    public abstract void bind(ReportItem item, Consumer<ReportItem> resultListener);

    @Override
    public void bind(ReportItem item) {
        // Edits still update the item through the subclass, but nothing recomputes the form state.
        bind(item, item1 -> {
            // do nothing.
        });
    }
}
