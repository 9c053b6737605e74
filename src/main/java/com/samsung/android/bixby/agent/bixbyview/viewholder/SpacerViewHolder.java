/*
 * Sizes a Space from the item: a vertical spacer always gets the "Vertical" size and any other
 * spacer uses its own size string.
 */
package com.samsung.android.bixby.agent.bixbyview.viewholder;

import android.view.View;
import android.widget.Space;

import com.samsung.android.bixby.agent.bixbyview.BixbyViewStyler;
import com.samsung.android.bixby.agent.bixbyview.base.BaseViewHolder;
import com.samsung.android.bixby.agent.bixbyview.data.Content;

/**
 * Spacer and VerticalSpacer: an empty Space sized from the item's size.
 */
public class SpacerViewHolder extends BaseViewHolder<Content> {
    public SpacerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setItem(Content item, boolean fullSize, String hAlign) {
        super.setItem(item, fullSize, hAlign);
        // A root view of any other kind is left untouched.
        if (itemView instanceof Space) {
            String size = Content.VERTICAL_SPACER.equals(item.get$type()) ? "Vertical" : item.getSize();
            BixbyViewStyler.applySpaceStyle((Space) itemView, size);
        }
    }
}
