/*
 * Sizes, shows and blurs a capsule background view, and sets top padding on the layouts around it.
 * The constructor reads four pixel dimensions from the layout's resources and the view state key
 * from Vendor. It then passes layout to MainUiUtils.applyLayoutTransition and applies blur at
 * once, so releaseBlur undoes work that construction has already done. currentTopPadding, in dp,
 * is shared by setMainLayoutTopPadding and setMainLayoutTopPaddingForQuickCommand. Both store it,
 * and the quick-command path also reuses it through computeQuickCommandPadding.
 */
package com.samsung.android.bixby.agent.mainui.view.capsule;

import android.animation.LayoutTransition;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;


import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.mainui.ColorResources;
import com.samsung.android.bixby.agent.mainui.MainUiDimens;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.window.WindowMarginHelper;
import com.samsung.android.bixby.agent.location.util.Vendor;

public class CapsuleBackgroundHandler {

    private final ViewGroup layout;
    private final View backgroundView;
    /**
     * All four sizes are in pixels. min is the floor for the conversation background height. max
     * is used only when there is no leftover space and there are three or more lines. The two
     * cancel-button values feed the quick-command padding and shift.
     */
    private final int minBackgroundHeight;
    private final int maxBackgroundHeight;
    private final int cancelButtonHeight;
    private final int cancelButtonHalfHeight;
    private final Context context;

    private final String viewStateKey;
    /**
     * Holds the last top padding in dp, not pixels. It starts at 0, and setMainLayoutTopPadding
     * compares against it to skip repeated values.
     */
    private int currentTopPadding;

    public CapsuleBackgroundHandler(ViewGroup layout, View backgroundView, Context context) {
        this.layout = layout;
        this.backgroundView = backgroundView;
        this.context = context;
        // The key is read once here. applyBlur and releaseBlur both ask isBlurSupported with this
        // same key, so they agree on whether blur is in use.
        this.viewStateKey = Vendor.getPropertyControl().getViewStateKey();
        this.minBackgroundHeight = layout.getResources().getDimensionPixelSize(MainUiDimens.streaming_text_min_height);
        this.maxBackgroundHeight = layout.getResources().getDimensionPixelSize(MainUiDimens.streaming_text_max_height);
        this.cancelButtonHeight = layout.getResources().getDimensionPixelSize(MainUiDimens.qc_cancel_button_height_and_bottom_margin);
        this.cancelButtonHalfHeight = layout.getResources().getDimensionPixelSize(MainUiDimens.qc_cancel_button_half_height_and_bottom_margin);

        MainUiUtils.applyLayoutTransition(layout);
        // Blur is applied during construction. When Vendor reports no blur support for the key,
        // nothing happens.
        applyBlur();
    }

    private int computeQuickCommandPadding() {
        // Converts the stored dp padding to pixels and adds cancelButtonHeight. For example, 20 dp
        // at a 2x density with a 60 px button gives 40 + 60 = 100 px.
        return (int) CommonUtils.dpToPxInt(context, currentTopPadding) + cancelButtonHeight;
    }

    public void releaseBlur() {
        if (Vendor.getUiControl().isBlurSupported(viewStateKey)) {
            Vendor.getUiControl().clearBlur(layout);
        }
    }

    public LayoutTransition getLayoutTransition() {
        return layout.getLayoutTransition();
    }

    public void setBackgroundHeight(int height) {
        // The cast requires backgroundView to sit in a FrameLayout, because any other params type
        // throws ClassCastException. Setting the params back on the view is what applies the new
        // height.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) backgroundView.getLayoutParams();
        params.height = height;
        backgroundView.setLayoutParams(params);
    }

    //region applyBlur

    public void applyBlur() {
        if (Vendor.getUiControl().isBlurSupported(viewStateKey)) {
            Vendor.getUiControl().setBlur(layout, 196,
                    WindowMarginHelper.getCornerRadiusPx(context),
                    context.getColor(ColorResources.flex_view_capsule_content_background_blur));
        }
    }

    //endregion

    public void setConversationBackgroundHeight(int lineCount, int leftOverSpace) {
        LogModule.MainUi.info("ContentViewBackgroundHandler", "setConversationViewBackgroundHeight : " + lineCount + ", " + leftOverSpace);

        // Zero lines hides the background with GONE and leaves its stored height as it was.
        if (lineCount == 0) {
            backgroundView.setVisibility(View.GONE);
            return;
        }

        backgroundView.setVisibility(View.VISIBLE);

        int height;
        // Negative leftover space picks a fixed size from the line count. Otherwise the leftover
        // space is used, raised to at least minBackgroundHeight but not capped at
        // maxBackgroundHeight. With min 100 px: leftOverSpace -5 and 2 lines gives 100,
        // leftOverSpace 40 gives 100, and leftOverSpace 250 gives 250.
        if (leftOverSpace < 0) {
            height = lineCount >= 3 ? maxBackgroundHeight : minBackgroundHeight;
        } else {
            height = leftOverSpace < minBackgroundHeight ? minBackgroundHeight : leftOverSpace;
        }

        setBackgroundHeight(height);
    }

    public void showBackground() {
        backgroundView.setVisibility(View.VISIBLE);
    }

    public void setMainLayoutTopPadding(ViewGroup mainLayout, int padding) {
        // An equal value returns early without touching mainLayout. So a first call with 0 does
        // nothing, and repeating the value last stored by the quick-command method leaves that
        // padding in place.
        if (this.currentTopPadding == padding) {
            return;
        }

        LogModule.MainUi.info("ContentViewBackgroundHandler", "setMainLayoutTopPadding : " + padding);
        this.currentTopPadding = padding;
        // padding is treated as dp and converted to pixels. The left, right and bottom padding are
        // reset to 0.
        mainLayout.setPadding(0, (int) CommonUtils.dpToPxInt(context, padding), 0, 0);
    }

    public void setMainLayoutTopPaddingForQuickCommand(ViewGroup mainLayout, int padding,
                                                        ViewGroup contentLayout, ViewGroup backgroundLayout) {
        LogModule.MainUi.info("ContentViewBackgroundHandler", "setMainLayoutTopPaddingForQuickCommand : " + padding);
        // The value is stored before computeQuickCommandPadding runs, because that method reads
        // currentTopPadding. This method has no early return, so it always reapplies the padding.
        this.currentTopPadding = padding;
        mainLayout.setPadding(0, computeQuickCommandPadding(), 0, 0);
        // The content and background layouts get the same value negated. The content is also moved
        // up by cancelButtonHalfHeight pixels through translation, which does not change its
        // layout bounds.
        contentLayout.setPadding(0, -computeQuickCommandPadding(), 0, 0);
        contentLayout.setTranslationY(-cancelButtonHalfHeight);
        backgroundLayout.setPadding(0, -computeQuickCommandPadding(), 0, 0);
    }
}
