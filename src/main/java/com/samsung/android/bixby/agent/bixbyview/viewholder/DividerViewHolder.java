/*
 * Renders a horizontal divider. After base binding, the whole item view gets full-width
 * LinearLayout params with the divider_height dimension as its height, and the watch divider color
 * as its background.
 */
package com.samsung.android.bixby.agent.bixbyview.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.samsung.android.bixby.agent.bixbyview.base.BaseViewHolder;
import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.nativerenderer.R;

public class DividerViewHolder extends BaseViewHolder<Content> {
    public DividerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setItem(Content item, boolean isClickable, String resultId) {
        super.setItem(item, isClickable, resultId);
        View divider = itemView;
        Context context = divider.getContext();
        // getDimension returns a pixel float, and the cast truncates it. For example, 1.5 px
        // becomes 1, whereas getDimensionPixelSize would round.
        int height = (int) context.getResources().getDimension(R.dimen.divider_height);
        LinearLayout.LayoutParams dividerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        divider.setLayoutParams(dividerLayoutParams);
        divider.setBackgroundColor(context.getColor(R.color.bixby_view_divider_color_watch));
    }
}
