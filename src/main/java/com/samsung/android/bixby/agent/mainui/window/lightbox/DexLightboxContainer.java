/*
 * Builds a rounded, elevated card with a header row holding up and close icons, and stacks caller
 * content beneath that header. The constructor creates the card, puts a vertical contentLayout
 * inside it, and inflates the header as that layout's first child. Each later addContent call
 * appends below the header, in call order. Colors are set at the end of construction and set again
 * on every configuration change, so the card background, border and icon tints follow the current
 * resources. The visibility and listener setters only forward to the header views.
 */
package com.samsung.android.bixby.agent.mainui.window.lightbox;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.samsung.android.bixby.agent.common.util.ColorUtil;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.mainui.ColorResources;
import com.samsung.android.bixby.agent.mainui.DrawableResources;
import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.MainUiViewIds;
import com.samsung.android.bixby.agent.mainui.util.NewApiWrapper;

public class DexLightboxContainer extends LinearLayout {
    /**
     * Vertical column inside the card; the header is its first child and added content follows.
     */
    private final LinearLayout contentLayout;
    private final CardView card;
    private final ImageView homeAsUpButton;
    private final ImageView closeButton;
    private final View headerView;

    public DexLightboxContainer(Context context) {
        this(context, null);
    }

    public DexLightboxContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DexLightboxContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The elevation, converted from 2dp to whole pixels, is reused as the card's margin on all
        // four sides.
        float cardElevation = CommonUtils.dpToPxInt(context, 2);
        card = new CardView(context);
        card.setCardElevation(cardElevation);
        card.setRadius(CommonUtils.dpToPxInt(context, 22));
        NewApiWrapper.applyOutlineShadowColor(getContext(), card);

        LayoutParams cardLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // No rounding is lost by this cast, because cardElevation already came from an int.
        int margin = (int) cardElevation;
        cardLayoutParams.setMargins(margin, margin, margin, margin);
        addView(card, cardLayoutParams);

        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        card.addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The header is added to contentLayout right away, so it stays first in the
        // vertical order.
        headerView = LayoutInflater.from(context).inflate(
                LayoutResourceIds.flex_dex_header_ui,
                contentLayout,
                false);
        contentLayout.addView(headerView);
        // Both icons are looked up inside the inflated header, so its layout must contain these
        // IDs. Otherwise findViewById returns null and the later setters and updateColors would
        // fail.
        closeButton = headerView.findViewById(MainUiViewIds.dex_close_button);
        homeAsUpButton = headerView.findViewById(MainUiViewIds.dex_up_button);
        // This must stay the constructor's last step, because it reads card, homeAsUpButton and
        // closeButton, which are only assigned above.
        updateColors();
    }

    public void addContent(View view) {
        contentLayout.addView(view);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recolors in place after a configuration change, such as a switch to night mode, without
        // rebuilding any views.
        updateColors();
    }

    /**
     * The card background is whichever color ColorUtil.selectColor returns from white and the
     * lightbox background color. The foreground drawable supplies the window border. SRC_ATOP
     * tints only the opaque pixels of each icon, so the icon shapes are kept.
     */
    private void updateColors() {
        Context context = getContext();
        card.setCardBackgroundColor(ColorUtil.selectColor(
                context.getColor(android.R.color.white),
                context.getColor(ColorResources.lightbox_background_color)));
        card.setForeground(context.getDrawable(DrawableResources.dex_window_border));

        homeAsUpButton.setColorFilter(
                context.getColor(ColorResources.dex_header_icon_tint_color),
                PorterDuff.Mode.SRC_ATOP);
        closeButton.setColorFilter(
                context.getColor(ColorResources.dex_header_icon_tint_color),
                PorterDuff.Mode.SRC_ATOP);
    }

    public void setCloseButtonClickListener(OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    public void setCloseButtonVisibility(boolean visibility) {
        // false maps to GONE rather than INVISIBLE, so a hidden button gives up its space in the
        // header row.
        closeButton.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setHeaderVisibility(boolean visibility) {
        // Hiding the header with GONE lets the added content move up and fill the whole card.
        headerView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setHomeAsUpButtonClickListener(OnClickListener listener) {
        homeAsUpButton.setOnClickListener(listener);
    }

    public void setHomeAsUpButtonVisibility(boolean visibility) {
        homeAsUpButton.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

}
