/*
 * Binds a content item to an attribution row: its label is shown as legal-styled text of at most
 * two lines ending in an ellipsis, an optional logo is made visible and loaded, and a link icon is
 * set. setItem runs the base binding first, then fills the layout using the item view's own
 * context.
 */
package com.samsung.android.bixby.agent.bixbyview.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.bixby.agent.bixbyview.BixbyViewStyler;
import com.samsung.android.bixby.agent.bixbyview.base.BaseViewHolder;
import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.bixbyview.data.Logo;
import com.samsung.android.bixby.agent.bixbyview.util.ExecutorUtil;
import com.samsung.android.bixby.agent.bixbyview.util.ImageUtil;
import com.samsung.android.bixby.agent.nativerenderer.R;

public class AttributionViewHolder extends BaseViewHolder<Content> {
    public AttributionViewHolder(View v) {
        super(v);
    }

    @Override
    public void setItem(Content item, boolean clickable, String resultId) {
        super.setItem(item, clickable, resultId);
        populateAttributionLayout(item, itemView.getContext());
    }

    /**
     * itemView must be a LinearLayout, or the cast throws ClassCastException. It must also contain
     * the attribution_link_label, attribution_link_logo, attribution_link_icon and ll_container
     * views looked up here.
     */
    public void populateAttributionLayout(Content item, Context context) {
        LinearLayout layout = (LinearLayout) itemView;
        BixbyViewStyler.setSelectableItemBackground(layout);
        TextView dynamicTextView = layout.findViewById(R.id.attribution_link_label);
        dynamicTextView.setMaxLines(2);
        dynamicTextView.setEllipsize(TextUtils.TruncateAt.END);
        dynamicTextView.setText(item.getLabel());
        BixbyViewStyler.applyTextStyle(dynamicTextView, "Legal");
        final Logo logo = item.getLogo();
        if (logo != null) {
            ImageView imageView = itemView.findViewById(R.id.attribution_link_logo);
            // With position "End" the logo is removed and added again, which moves it to the
            // container's last child slot. Any other position, including null, keeps the inflated
            // order.
            if ("End".equals(logo.getPosition())) {
                LinearLayout llContainer = itemView.findViewById(R.id.ll_container);
                llContainer.removeView(imageView);
                llContainer.addView(imageView);
            }
            imageView.setVisibility(View.VISIBLE);
            // The load is handed to ExecutorUtil.submit instead of running inline; the captured
            // imageView is filled by ImageUtil.loadImage from the logo URL.
            ExecutorUtil.submit(() -> ImageUtil.loadImage(context, logo.getUrl(), true, false, imageView, null));
        }
        ImageView externalButton = layout.findViewById(R.id.attribution_link_icon);
        externalButton.setImageResource(R.drawable.ic_link);
    }
}
