/*
 * Binds a map card: after the shared card setup it loads the result's map image at full screen
 * width and a fixed height, shows the provider logo only when one has a url, and rebuilds the
 * title area from the item's slots. The image loads are submitted to ExecutorUtil rather than run
 * inline, and card padding is added after the rest of the card is filled.
 */
package com.samsung.android.bixby.agent.bixbyview.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.bixbyview.data.Logo;
import com.samsung.android.bixby.agent.bixbyview.data.TitleArea;
import com.samsung.android.bixby.agent.bixbyview.util.ExecutorUtil;
import com.samsung.android.bixby.agent.bixbyview.util.ImageUtil;
import com.samsung.android.bixby.agent.nativerenderer.R;

/**
 * A map card: the map image the result names, its provider logo and the title area below.
 */
public class MapCardViewHolder extends CardViewViewHolder<Content> {
    public MapCardViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setItem(Content item, boolean isClickable, String resultId) {
        super.setItem(item, isClickable, resultId);
        // Card-wide setup comes first, so the map, logo and title below are filled in on a view
        // whose base state is already set.
        populateCardView(item);
        Context context = itemView.getContext();
        ImageView map = itemView.findViewById(R.id.map_card_image);
        String url = item.getImageUrl(context);
        if (!TextUtils.isEmpty(url)) {
            // Screen width in pixels and a fixed height from dimensions give the size the map
            // image is loaded at.
            int width = context.getResources().getDisplayMetrics().widthPixels;
            int height = context.getResources().getDimensionPixelSize(R.dimen.bixby_view_map_card_height);
            ExecutorUtil.submit(() -> ImageUtil.loadImage(context, url, width, height, true, false, map, null));
        }
        ImageView logoView = itemView.findViewById(R.id.map_card_logo);
        Logo logo = item.getLogo();
        if (logo != null && !TextUtils.isEmpty(logo.getUrl())) {
            logoView.setVisibility(View.VISIBLE);
            // Unlike the map, the logo is loaded without a target size.
            ExecutorUtil.submit(() -> ImageUtil.loadImage(context, logo.getUrl(), false, false, logoView, null));
        } else {
            logoView.setVisibility(View.GONE);
        }
        LinearLayout titleLayout = itemView.findViewById(R.id.map_card_title_area);
        // Clears title views from an earlier bind, so binding this holder again does not stack a
        // second title area.
        titleLayout.removeAllViews();
        TitleArea titleArea = item.getTitleArea();
        if (titleArea != null) {
            item.addSlotView(context, titleArea, titleLayout);
        }
        addCardPadding(item);
    }
}
