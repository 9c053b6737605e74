/*
 * Lays out a content item's slot views in a vertical LinearLayout. The layout is aligned by the
 * item's own horizontal alignment.
 */
package com.samsung.android.bixby.agent.bixbyview.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.samsung.android.bixby.agent.bixbyview.BixbyViewUtils;
import com.samsung.android.bixby.agent.bixbyview.base.BaseViewHolder;
import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.bixbyview.widget.BasicLayouts;

public class TitleAreaViewHolder extends BaseViewHolder<Content> {
    public TitleAreaViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setItem(Content data, boolean maximize, String halign) {
        super.setItem(data, maximize, halign);
        Context context = itemView.getContext();

        LinearLayout linearLayout = (LinearLayout) itemView;
        // The root is reset to a vertical LinearLayout before slots are added. The null third
        // argument is passed through as is.
        BasicLayouts.populateLinearLayout(linearLayout, LinearLayout.VERTICAL, null);

        // Alignment comes from data.getHAlign(), not from the halign argument. When that value is
        // empty, the gravity set by populateLinearLayout stays.
        if (!TextUtils.isEmpty(data.getHAlign())) {
            linearLayout.setGravity(BixbyViewUtils.parseGravity(data.getHAlign()));
        }
        // data is passed both as the owner and as the slot source, so its own slots fill the
        // layout.
        data.addSlotView(context, data, linearLayout);
    }
}
