/*
 * Binds an item as a card holding a cell area. Base card binding runs first, then card styling,
 * then the cc_cell_area LinearLayout inside the card is padded and filled with the item's slot
 * views.
 */
package com.samsung.android.bixby.agent.bixbyview.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.nativerenderer.R;

public class CellCardViewHolder extends CellBaseViewHolder<Content> {
    public CellCardViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setItem(Content item, boolean isClickable, String resultId) {
        super.setItem(item, isClickable, resultId);
        populateCardView(item);
        LinearLayout linearLayout = itemView.findViewById(R.id.cc_cell_area);
        populateCellArea(item, linearLayout);
    }
}
