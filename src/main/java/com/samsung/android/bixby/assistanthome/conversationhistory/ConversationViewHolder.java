/*
 * Base holder for conversation-history rows. It gives each item view staggered-grid layout params
 * that fill the width and wrap their content; subclasses override isFullSpan to span all columns
 * and override bind to fill the row.
 */
package com.samsung.android.bixby.assistanthome.conversationhistory;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.samsung.android.bixby.assistanthome.widget.ItemViewHolder;

class ConversationViewHolder<T extends HistoryEntry> extends ItemViewHolder<T> {

    ConversationViewHolder(View itemView) {
        super(itemView);
        StaggeredGridLayoutManager.LayoutParams layoutParams =
            new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // isFullSpan is called from this constructor, so an override runs before the subclass's
        // own fields are initialized and must not read them.
        layoutParams.setFullSpan(isFullSpan());
        itemView.setLayoutParams(layoutParams);
    }

    protected boolean isFullSpan() {
        return false;
    }

    public void bind(T item) {
    }
}
