/*
 * Binds a two-part row: the left content is placed start-aligned in the left container and the
 * right content end-aligned in the right one. Each part gets a child holder from ViewHolderFactory
 * by its $type, and a missing part hides its container.
 */
package com.samsung.android.bixby.agent.bixbyview.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import com.samsung.android.bixby.agent.bixbyview.base.BaseViewHolder;
import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.nativerenderer.R;

/**
 * A row split in two: the left content starts the row and the right content ends it.
 */
public class PartitionedViewHolder extends BaseViewHolder<Content> {
    public PartitionedViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setItem(Content item, boolean fullSize, String hAlign) {
        super.setItem(item, fullSize, hAlign);
        populatePart(itemView.findViewById(R.id.partitioned_left), item.getLeftContent(), "Start");
        populatePart(itemView.findViewById(R.id.partitioned_right), item.getRightContent(), "End");
    }

    /**
     * Clears the container first, so a rebind never keeps views from the previous content; a null
     * content only leaves the container hidden.
     */
    public void populatePart(LinearLayout part, Content content, String align) {
        part.removeAllViews();
        if (content == null) {
            part.setVisibility(View.GONE);
            return;
        }
        part.setVisibility(View.VISIBLE);
        BaseViewHolder holder = ViewHolderFactory.create(part.getContext(), part, content.get$type());
        // The child holder takes this row's result id and ref, so a tap inside a part refers to
        // the same result as the row.
        holder.setResultId(getResultId());
        holder.setRef(getRef());
        // Parts are never bound full size, and the align argument ("Start" or "End") sets their
        // default alignment.
        holder.setItem(content, false, align);
        part.addView(holder.itemView);
    }
}
