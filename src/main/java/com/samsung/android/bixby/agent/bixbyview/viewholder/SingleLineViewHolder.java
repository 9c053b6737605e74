package com.samsung.android.bixby.agent.bixbyview.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.samsung.android.bixby.agent.bixbyview.BixbyViewUtils;
import com.samsung.android.bixby.agent.bixbyview.base.BaseViewHolder;
import com.samsung.android.bixby.agent.bixbyview.data.Content;

import java.util.List;

/**
 * Lays the contents of a SingleLine out in one horizontal row. The type parameter only names what
 * the caller built the holder from (a slot layout or a content list).
 */
public class SingleLineViewHolder<T> extends BaseViewHolder<Content> {
    public boolean mInVbox;
    public boolean mInVboxWithBaselineAlign;

    public SingleLineViewHolder(View itemView) {
        super(itemView);
    }

    public void setInVbox(boolean inVbox) {
        mInVbox = inVbox;
    }

    public void setInVboxWithBaselineAlign(boolean inVboxWithBaselineAlign) {
        mInVboxWithBaselineAlign = inVboxWithBaselineAlign;
    }

    @Override
    public void setItem(Content item, boolean fullSize, String hAlign) {
        super.setItem(item, fullSize, hAlign);
        String align = !TextUtils.isEmpty(item.getHAlign()) ? item.getHAlign() : hAlign;
        populateSingleLine(item.getContents(), align, item.getColor());
    }

    /**
     * Each content gets its own holder from the factory; a content without a color takes the
     * line's color.
     */
    public void populateSingleLine(List<Content> contents, String align, String color) {
        LinearLayout line = (LinearLayout) itemView;
        Context context = line.getContext();
        line.removeAllViews();
        line.setOrientation(LinearLayout.HORIZONTAL);
        // Only a Vbox asking for Baseline keeps the row's children on one text baseline.
        line.setBaselineAligned(!mInVbox || mInVboxWithBaselineAlign);
        if (!TextUtils.isEmpty(align)) {
            line.setGravity(BixbyViewUtils.parseGravity(align));
        }
        if (contents == null) {
            return;
        }
        for (Content content : contents) {
            if (TextUtils.isEmpty(content.getColor()) && !TextUtils.isEmpty(color)) {
                content.setColor(color);
            }
            BaseViewHolder holder = ViewHolderFactory.create(context, line, content.get$type());
            holder.setResultId(getResultId());
            holder.setRef(getRef());
            holder.setItem(content, false, null);
            line.addView(holder.itemView);
        }
    }
}
