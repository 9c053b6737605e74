/*
 * Stateless view helpers. They cover an accessibility delegate that replaces a view's announced
 * role, colour overlay and parsing helpers, and a cutout-mode pass-through. They also apply side
 * padding to each direct child of a layout. setLayoutPadding derives a dp margin from the current
 * screen size and converts it to pixels. It then hands the result to setChildViewPadding, which
 * gives zero side padding to children whose resource name contains input_panel.
 */
package com.samsung.android.bixby.agent.mainui.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.commonui.utils.NewApiWrapper;
import com.samsung.android.bixby.agent.commonui.utils.UiUtils;

public class ViewUtils {

    /**
     * Modify background alpha
     * @param backgroundOverlayColor   color to modify its alpha
     * @param alphaFactor   is ranged from 0.0f to 1.0f
     */
    /**
     * Announces the view with the given element type (such as "Button") instead of its class.
     */
    public static void setElementType(View view, String elementType) {
        // This replaces any delegate already on the view. The super call keeps the default node
        // info, so only the role description changes.
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                AccessibilityNodeInfoCompat.wrap(info).setRoleDescription(elementType);
            }
        });
    }

    public static void setBackgroundOverlay(View layout, int backgroundOverlayColor, float alphaFactor) {
        // mutate() gives this view its own drawable state, so the filter does not tint other views
        // sharing the same background resource. SRC_ATOP paints the colour only over the
        // background's opaque pixels.
        layout.getBackground().mutate().setColorFilter(adjustAlpha(backgroundOverlayColor, alphaFactor), PorterDuff.Mode.SRC_ATOP);
    }
    public static int adjustAlpha(int color, float factor) {
        // Only alpha is scaled and RGB is kept. For example, 0x80FF0000 with factor 0.5 gives
        // alpha round(128 * 0.5) = 64, so the result is 0x40FF0000.
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    public static void setTextColor(String text, TextView textView) {
        // Null or empty text leaves the current colour in place.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        int color;
        try {
            color = Color.parseColor(text);
        } catch (IllegalArgumentException ex) {
            // Strings Color.parseColor rejects, such as "red1" or "#12", also leave the colour
            // unchanged rather than throwing.
            return;
        }
        textView.setTextColor(color);
    }

    public static void setDisplayCutoutMode(WindowManager.LayoutParams layoutParams) {
        NewApiWrapper.setDisplayCutoutModeShortEdges(layoutParams);
    }

    public static void setLayoutPadding(Context context, ViewGroup viewGroup) {
        Configuration configuration = context.getResources().getConfiguration();
        // The margin is computed in dp from the current configuration, so it changes with rotation
        // or window resizing.
        int padding = UiUtils.calculateSideMarginPerScreenSize(configuration.screenWidthDp, configuration.screenHeightDp);
        int childViewPadding = (int) CommonUtils.dpToPx(context, padding);
        ViewUtils.setChildViewPadding(viewGroup, childViewPadding);
    }

    public static void setChildViewPadding(ViewGroup layout, int padding) {
        if (layout == null) {
            return;
        }
        for (int index =0 ; index< layout.getChildCount() ; index++) {
            View childView = layout.getChildAt(index);
            // A child with no id gets an empty name, so it can never match the input_panel
            // exemption.
            String idName = childView.getId() == View.NO_ID ? "" : childView.getResources().getResourceName(childView.getId());
            int childPadding = padding;
            if (idName.contains("input_panel")) {
                childPadding = 0;
            }
            // Only start and end padding change, and they are relative so they follow RTL layouts;
            // top and bottom keep their existing values.
            childView.setPaddingRelative(childPadding,
                    childView.getPaddingTop(), childPadding, childView.getPaddingBottom());
        }
    }
}
