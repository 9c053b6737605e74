/*
 * Binds an item as a bare cell area. After base binding, the item view, which must be a
 * LinearLayout, is prepared through BasicLayouts.populateLinearLayout. populateCellArea then pads
 * it and fills it with the item's slot views.
 */
package com.samsung.android.bixby.agent.bixbyview.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.bixbyview.widget.BasicLayouts;

public class CellAreaViewHolder extends CellBaseViewHolder<Content> {
    public CellAreaViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setItem(Content item, boolean isClickable, String resultId) {
        super.setItem(item, isClickable, resultId);
        LinearLayout layout = (LinearLayout) itemView;
        BasicLayouts.populateLinearLayout(layout, 0, null);
        populateCellArea(item, layout);
    }
}
