/*
 * Adds a shared cell-area step to card holders. populateCellArea first pads clickable top-level
 * cards, which casts itemView to CardView. It then lets the content fill the given LinearLayout
 * with slot views, using that layout's context.
 */
package com.samsung.android.bixby.agent.bixbyview.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.samsung.android.bixby.agent.bixbyview.base.BaseListComponent;
import com.samsung.android.bixby.agent.bixbyview.data.Content;

public class CellBaseViewHolder<T extends BaseListComponent> extends CardViewViewHolder<T> {

    public CellBaseViewHolder(View itemView) {
        super(itemView);
    }

    public void populateCellArea(Content item, LinearLayout cellAreaLayout) {
        Context context = cellAreaLayout.getContext();
        addCardPadding(item);
        item.populateCellAreaSlotView(context, cellAreaLayout);
    }

}
