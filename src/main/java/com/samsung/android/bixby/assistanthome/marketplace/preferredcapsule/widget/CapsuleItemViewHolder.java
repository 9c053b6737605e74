/*
 * Base row holder for the capsule lists. It gives each row full width and content height, and it
 * can mark bound items as having no separator.
 */
package com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.widget;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.CapsuleItem;
import com.samsung.android.bixby.assistanthome.widget.ItemViewHolder;

public class CapsuleItemViewHolder extends ItemViewHolder<CapsuleItem> {
    private boolean dividerVisible = true;

    CapsuleItemViewHolder(View view) {
        super(view);

        // Full width and wrap-content height; the view is given these params so it fills the list
        // width.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
    }

    /**
     * A row shown without a divider marks each item it binds so; the list's divider decoration
     * reads that from the item.
     */
    public void setDividerVisible(boolean visible) {
        dividerVisible = visible;
    }

    @Override
    public void bind(CapsuleItem item) {
        super.bind(item);
        // This holder only ever clears the flag; it never sets a separator back to visible.
        if (!dividerVisible) {
            item.setSeparatorVisible(false);
        }
    }
}
