/*
 * Shows a compound card whose child contents are listed in a vertical RecyclerView inside the
 * card. Binding turns on the card's own click handling for clickable items, then runs card binding
 * and styling and sets vertical padding. Finally it filters the children and attaches a fresh
 * decorator and adapter built on the same filtered list.
 */
package com.samsung.android.bixby.agent.bixbyview.viewholder;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.bixbyview.BixbyViewUtils;
import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.bixbyview.widget.InterceptTouchCardView;
import com.samsung.android.bixby.agent.bixbyview.widget.adapter.ContentAdapter;
import com.samsung.android.bixby.agent.bixbyview.widget.decorator.ContentDecorator;
import com.samsung.android.bixby.agent.nativerenderer.R;

import java.util.List;

public class CompoundCardViewHolder extends CardViewViewHolder<Content> {
    public CompoundCardViewHolder(View v) {
        super(v);
    }

    @Override
    public void setItem(Content item, boolean clickable, String resultId) {
        // This runs before super.setItem, which may return early after performing a click result,
        // so the flag is set on both paths.
        if (isClickable(item) && itemView instanceof InterceptTouchCardView) {
            InterceptTouchCardView cardview = (InterceptTouchCardView) itemView;
            cardview.setHandleClick(true);
        }
        super.setItem(item, clickable, resultId);
        populateCardView(item);
        // Only vertical padding is set here. The left and right insets are zero, unlike the side
        // padding addCardPadding would apply.
        if (isClickable(item) && !item.isInsideCard()) {
            int mediumPadding = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.watch_medium_padding);
            ((CardView) itemView).setContentPadding(0, mediumPadding, 0, mediumPadding);
        }
        populateCompoundCard(item, false, "");
    }

    public final void populateCompoundCard(Content item, boolean ttsOrItalic, String basePath) {
        // Divider and Spacer children are dropped, then filterSingleLineContents is applied. If
        // nothing is left, the method returns and the RecyclerView keeps its previous layout
        // manager, decorations and adapter.
        List<Content> filteredContentList = BixbyViewUtils.filterContentsByType(item.getContents(), "Divider");
        filteredContentList = BixbyViewUtils.filterContentsByType(filteredContentList, "Spacer");
        filteredContentList = BixbyViewUtils.filterSingleLineContents(filteredContentList);
        if (filteredContentList.isEmpty()) return;

        RecyclerView recyclerView = itemView.findViewById(R.id.cc_contents);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        // The loop walks backwards because removing a decoration shifts the later indexes. Only
        // ContentDecorators are removed, so a rebound holder does not stack them while other
        // decorations stay. For example, with 3 decorations and ContentDecorators at 0 and 2,
        // index 2 goes first, then 0.
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            if (recyclerView.getItemDecorationAt(i) instanceof ContentDecorator) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
        ContentDecorator decorator = new ContentDecorator(recyclerView.getContext());
        decorator.setContentList(filteredContentList);
        recyclerView.addItemDecoration(decorator);
        decorator.setContentListType(3);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter receives the same filtered list object that was handed to the decorator.
        ContentAdapter adapter = new ContentAdapter(filteredContentList, null, false, "", "", null, null, "", true);
        recyclerView.setAdapter(adapter);
    }
}
