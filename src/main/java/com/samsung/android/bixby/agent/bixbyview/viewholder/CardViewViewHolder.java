/*
 * Base holder for card-shaped items backed by a CardView. It gives the image base class a card
 * corner radius and lets a pending click result take over binding. It also has helpers that style,
 * decorate and pad the card only when the item is clickable and not nested inside another card.
 * Subclasses call setItem first, then populateCardView and, where needed, addCardPadding.
 */
package com.samsung.android.bixby.agent.bixbyview.viewholder;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.samsung.android.bixby.agent.bixbyview.action.ClickResultItem;
import com.samsung.android.bixby.agent.bixbyview.base.BaseListComponent;
import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.bixbyview.widget.BasicLayouts;
import com.samsung.android.bixby.agent.bixbyview.widget.BixbyViewInflater;
import com.samsung.android.bixby.agent.nativerenderer.R;

public class CardViewViewHolder <T extends BaseListComponent> extends ImagebaseViewHolder<T> {

    public CardViewViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getImageCornerRadius() {
        return itemView.getResources().getDimensionPixelSize(R.dimen.capsule_area_card_background_radius_22);
    }

    @Override
    public void setItem(T item, boolean isClickable, String resultId) {
        // When the holder already has a result id and ref, and the shared inflater state's
        // ClickResultItem reports this content as clickable, the click is performed on itemView.
        // In that case super.setItem is skipped for the call. item must be a Content for the cast.
        ClickResultItem clickResultItem = BixbyViewInflater.getInstance(null).getState().getClickResultItem();
        if (getResultId() != null && getRef() != null && clickResultItem != null) {
            Content content = (Content) item;
            if (clickResultItem.isResultClickable(content)) {
                clickResultItem.clickResultItem(itemView, getResultId(), getRef(), content);
                return;
            }
        }
        super.setItem(item, isClickable, resultId);
    }

    /**
     * Nothing changes for items that are not clickable or sit inside a card. Otherwise vertical
     * padding is the medium size and side padding depends on the type, which must be non-null
     * here. For example, "CellCard" gets watch_side_padding_24 on the left and right, and every
     * other type gets watch_side_padding_30.
     */
    public void addCardPadding(Content item) {
        if (isClickable(item) && !item.isInsideCard()) {
            Context context = itemView.getContext();
            int verticalPadding = context.getResources().getDimensionPixelSize(R.dimen.watch_medium_padding);
            int horizontalPadding;
            if (item.get$type().equals("CellCard")) {
                horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.watch_side_padding_24);
            } else {
                horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.watch_side_padding_30);
            }
            ((CardView)itemView).setContentPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }
    }

    /**
     * Base card styling is always applied. The renderer background and the external link layout
     * are added only for clickable items that are not inside a card, and the link layout needs
     * getExternalLink to be true.
     */
    public void populateCardView(Content item) {
        CardView cardView = (CardView) itemView;
        BasicLayouts.populateCardView(cardView, itemView.getContext());
        if (!isClickable(item) || item.isInsideCard()) return;
        itemView.setBackgroundResource(R.drawable.bixby_view_renderer_background);
        if (item.getExternalLink()) {
            item.populateExternalLinkLayout(itemView.findViewById(R.id.external_link));
        }
    }
}
