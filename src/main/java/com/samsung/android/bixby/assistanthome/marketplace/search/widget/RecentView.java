/*
 * Lists recent search queries in the inherited wrapping grid, one inflated item per query with a
 * title and a remove button. Tapping the item passes the query to the search action. Tapping the
 * remove button passes the context and the query to the remove action. Either action may be unset,
 * and then the tap does nothing.
 */
package com.samsung.android.bixby.assistanthome.marketplace.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.util.Consumer;

import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.binding.RecentViewItemBinding;

import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;

public class RecentView extends SearchGridView {

    private Consumer<String> searchAction;
    private BiConsumer<Context, String> removeAction;

    public RecentView(Context context,
                      AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public RecentView(Context context,
                      AttributeSet attrs,
                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void onRecentClick(String query, View view) {
        Optional.ofNullable(searchAction).ifPresent(consumer -> consumer.accept(query));
    }

    /**
     * Only forwards the request; the item stays on screen until setRecentQueries is called with a
     * new list.
     */
    private void onRemoveClick(Context context, String query, View view) {
        Optional.ofNullable(removeAction).ifPresent(consumer -> consumer.accept(context, query));
    }

    private void addRecentView(Context context, String query) {
        // With attachToRoot false, the item gets layout params from this view but is added only by
        // the addView call at the end.
        RecentViewItemBinding itemBinding = RecentViewItemBinding.inflate(LayoutInflater.from(context),
                this, false);
        itemBinding.titleView.setText(query);
        itemBinding.recentContainer.setOnClickListener(view -> onRecentClick(query, view));
        itemBinding.removeButton.setOnClickListener(view -> onRemoveClick(context, query, view));
        // The localized template is filled with the query, so accessibility services announce
        // which entry the button deletes.
        itemBinding.removeButton.setContentDescription(
            String.format(context.getString(StringResources.assi_home_delete_recent_search), query));
        addView(itemBinding.getRoot());
    }

    public void setRecentQueries(List<String> queries) {
        removeAllViews();
        Context context = getContext();
        queries.forEach(query -> addRecentView(context, query));
    }

    public void setRemoveAction(BiConsumer<Context, String> removeAction) {
        this.removeAction = removeAction;
    }

    public void setSearchAction(Consumer<String> searchAction) {
        this.searchAction = searchAction;
    }
}
