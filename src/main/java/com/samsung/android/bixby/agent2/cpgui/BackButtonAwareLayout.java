/*
 * Routes back and home key presses to a single registered listener, and sets the side and bottom
 * margins of its background child whenever window insets are applied. When no listener is set,
 * keys go to the normal FrameLayout dispatch. Foldables and tablets get side margins computed as a
 * share of the screen width in dp. Other devices use the sum of the cutout and stable insets on
 * each side. Every device class takes its bottom margin from the stable bottom inset.
 */
package com.samsung.android.bixby.agent2.cpgui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.samsung.android.bixby.agent.common.util.DimensionUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceUtils;
import com.samsung.android.bixby.agent.commonui.utils.WindowInsetsUtils;
import com.samsung.android.bixby.agent2.R;

public class BackButtonAwareLayout extends FrameLayout {
    /**
     * Null means back and home keys are not consumed here and fall through to
     * super.dispatchKeyEvent.
     */
    private BackButtonListener backButtonListener;

    public BackButtonAwareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackButtonAwareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the back key and the home key are handed to the listener.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // The event is consumed only when a listener exists; the key code alone is checked,
            // not the action.
            if (backButtonListener != null) {
                backButtonListener.onBackPressed();
                return true;
            }
        }

        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_HOME) {
            if (backButtonListener != null) {
                backButtonListener.onBackPressed();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);

    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (insets != null) {
            // The view is looked up by id on every insets pass; applyInsetMargins skips a null
            // result, but its parent must use RelativeLayout params because they are cast.
            RelativeLayout backgroundLayout = findViewById(R.id.background_layout);
            applyInsetMargins(backgroundLayout, insets);
        }
        return super.onApplyWindowInsets(insets);
    }

    private void applyInsetMargins(final View view, final WindowInsets insets) {
        // Only the left and right cutout insets are filled in; the top and bottom stay zero
        // because only the side values are used.
        Rect cutOutArea = new Rect(0, 0, 0, 0);
        cutOutArea.left = WindowInsetsUtils.getLeftInset(insets);
        cutOutArea.right = WindowInsetsUtils.getRightInset(insets);

        Rect stableArea = new Rect(0, 0, 0, 0);
        stableArea.left = insets.getStableInsetLeft();
        stableArea.right = insets.getStableInsetRight();
        stableArea.bottom = insets.getStableInsetBottom();

        if (view != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            // Foldables are tested before tablets, so a device reporting both gets the foldable
            // margins. Example: screenWidthDp 400 with 0.56 gives 400 × 0.28 = 112 dp on each
            // side, converted to pixels.
            if (DeviceUtils.isFoldDevice()) {
                params.rightMargin = params.leftMargin = dpFromHalfScreenWidth(getContext(), 0.56f);
            } else if (DeviceUtils.isTablet()) {
                if (DeviceUtils.isCompactTablet()) {
                    // Compact tablets get a fixed 10 dp per side instead of a width share.
                    params.rightMargin = params.leftMargin = (int) DimensionUtils.dpToPixelsInt(getContext(), 10);
                } else if (DeviceUtils.isWideTablet()) {
                    params.rightMargin = params.leftMargin = dpFromHalfScreenWidth(getContext(), 0.42f);
                } else {
                    params.rightMargin = params.leftMargin = dpFromHalfScreenWidth(getContext(), 0.49f);
                }
            } else {
                // On other devices each side margin adds the cutout and stable insets, e.g. a
                // cutout of 0 and a stable inset of 24 on the right give a rightMargin of 24.
                params.rightMargin = cutOutArea.right + stableArea.right;
                params.leftMargin = cutOutArea.left + stableArea.left;
            }
            params.bottomMargin = stableArea.bottom;
            // Setting the params again is what makes the changed margins take effect in layout.
            view.setLayoutParams(params);
        }
    }

    // Converts the given fraction of the screen width (in dp) to pixels.
    private int dpFromScreenWidth(Context context, float widthRatio) {
        float width = getResources().getConfiguration().screenWidthDp * widthRatio;
        return (int) (DimensionUtils.dpToPixels(context, width));
    }

    private int dpFromHalfScreenWidth(Context context, float widthRatio) {
        // The ratio is halved because it is applied to each side, so 0.42 gives 0.21 of the width
        // per side and 0.42 for both together.
        return dpFromScreenWidth(context, 0.5f * widthRatio);
    }

    /**
     * Passing null turns off back and home handling for this layout.
     */
    public void setBackButtonListener(BackButtonListener backButtonListener) {
        this.backButtonListener = backButtonListener;
    }

    public interface BackButtonListener {
        void onBackPressed();
    }
}
