/*
 * Layout helpers for the main UI: one-shot pre-draw hooks, reading and capping the font scale,
 * showing and hiding navigation bars, background tinting, and width-based side margins and
 * paddings. getMarginRatio and getPaddingRatio compute margins and paddings in dp from the
 * configuration's screen size. The values are then converted to pixels and applied only to direct
 * children chosen by substrings of their resource names.
 */
package com.samsung.android.bixby.agent.mainui.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.commonui.utils.ApiCompatUtils;

import java.util.function.BooleanSupplier;

/**
 * This class layout related utility
 */
public class UiLayoutUtils {

    /**
     * The listener removes itself on the first pre-draw, so condition runs only once. Its result
     * decides whether that frame is drawn, because returning false cancels the current draw pass.
     */
    public static void addPreDrawCondition(final View view, final BooleanSupplier condition) {
       view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Don't execute once more.
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                return condition.getAsBoolean();
            }
        });
    }

    public static float getFontScale(Resources resources) {
        Configuration conf = resources.getConfiguration();
        return conf.fontScale;
    }

    public static void hideNavigationBars(WindowInsetsController windowInsetsController) {
        if (windowInsetsController == null) {
            return;
        }
        windowInsetsController.hide(WindowInsets.Type.navigationBars());
        windowInsetsController.setSystemBarsBehavior(1);
    }

    private static int withAlpha(int color, float alpha) {
        // Scales the existing alpha instead of replacing it: alpha 255 with 0.5 gives round(127.5)
        // = 128, and a color at alpha 100 with 0.5 gives 50.
        return Color.argb(Math.round(Color.alpha(color) * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static void setBackgroundTint(View view, int color, float alpha) {
        // mutate gives this view its own drawable state, so the filter does not reach other views
        // that share the same background. The view must have a background.
        view.getBackground().mutate().setColorFilter(withAlpha(color, alpha), PorterDuff.Mode.SRC_ATOP);
    }

    public static void applyCapsuleMargins(Context context, ViewGroup viewGroup) {
        Configuration configuration = context.getResources().getConfiguration();
        int orientation = configuration.orientation;
        int screenWidth = configuration.screenWidthDp;
        // getMarginRatio returns a dp length, not a ratio: landscape at 1920 dp wide gives 384 dp
        // per side, which is converted to pixels here.
        int margin = (int) CommonUtils.dpToPxInt(context, getMarginRatio(screenWidth, orientation));
        setCapsuleMargins(viewGroup, margin);
    }

    private static void setCapsuleMargins(ViewGroup viewGroup, int margin) {
        if (viewGroup == null) {
            return;
        }
        // Only direct children are visited; nested views are not searched.
        for (int index = 0; index < viewGroup.getChildCount(); index++) {
            View view = viewGroup.getChildAt(index);
            int id = view.getId();
            if (id != -1) {
                // getResourceName throws Resources.NotFoundException for an id with no resource
                // entry, so every child that has an id must come from resources.
                String resourceName = view.getResources().getResourceName(id);
                if (resourceName.contains("capsule_content") || resourceName.contains("action_center")
                        || resourceName.contains("understanding_panel")) {
                    // The cast assumes viewGroup is a RelativeLayout, whose children carry
                    // RelativeLayout.LayoutParams.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.leftMargin = margin;
                    layoutParams.rightMargin = margin;
                    view.setLayoutParams(layoutParams);
                }
            }
        }
    }

    private static void setInputPanelPadding(ViewGroup viewGroup, int sidePadding) {
        if (viewGroup == null) {
            return;
        }
        for (int index = 0; index < viewGroup.getChildCount(); index++) {
            View view = viewGroup.getChildAt(index);
            int id = view.getId();
            // Every child gets the side padding, including children without an id; only children
            // whose resource name contains "input_panel" get zero. Start and end padding follow
            // the layout direction, and top and bottom padding stay unchanged.
            int paddingStart = sidePadding;
            int paddingEnd = sidePadding;
            if (id != -1) {
                String resourceName = view.getResources().getResourceName(id);
                if (resourceName.contains("input_panel")) {
                    paddingStart = 0;
                    paddingEnd = 0;
                }
            }
            view.setPaddingRelative(paddingStart, view.getPaddingTop(), paddingEnd, view.getPaddingBottom());
        }
    }

    public static void applyLayoutParams(WindowManager.LayoutParams layoutParams) {
        ApiCompatUtils.setShortEdgeDisplayCutout(layoutParams);
    }

    public static void clampFontScale(Resources resources) {
        Configuration configuration = resources.getConfiguration();
        // Caps the scale at 1.3, so 1.5 becomes 1.3 and 1.2 is left alone. The Configuration from
        // resources is changed in place before updateConfiguration applies it.
        if (configuration.fontScale >= 1.3f) {
            configuration.fontScale = 1.3f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    public static void applyPaddings(Context context, ViewGroup viewGroup) {
        Configuration configuration = context.getResources().getConfiguration();
        int screenWidth = configuration.screenWidthDp;
        int screenheight = configuration.screenHeightDp;
        int padding = (int) CommonUtils.dpToPxInt(context, getPaddingRatio(screenWidth, screenheight));
        setInputPanelPadding(viewGroup, padding);
    }

    public static void setTextColorFromString(String color, TextView textView) {
        int pilColor;
        if (TextUtils.isEmpty(color)) {
            return;
        }
        try {
            // Accepts the formats Color.parseColor understands, such as #RRGGBB, #AARRGGBB and
            // color names. An empty or unparsable string leaves the text color unchanged.
            pilColor = Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return;
        }
        textView.setTextColor(pilColor);
    }

    public static void showNavigationBars(WindowInsetsController windowInsetsController) {
        if (windowInsetsController == null) {
            return;
        }
        // Only shows the bars; the behavior set in hideNavigationBars stays as it was.
        windowInsetsController.show(WindowInsets.Type.navigationBars());
    }

    public static int getMarginRatio(int width, int orientation) {
        final float LEFT_RIGHT_MARGIN_RATIO_LANDSCAPE_LV1 = 0.20f;
        final float LEFT_RIGHT_MARGIN_RATIO_LANDSCAPE_LV2 = 0.125f;
        float marginRatio = 0f;
        // Portrait always yields 0, and landscape needs at least 960 dp: 1000 dp gives 1000 ×
        // 0.125 = 125, 1920 dp gives 384, and the result is truncated to int.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (width >= 1920) {
                marginRatio = LEFT_RIGHT_MARGIN_RATIO_LANDSCAPE_LV1;
            } else if (width >= 960) {
                marginRatio = LEFT_RIGHT_MARGIN_RATIO_LANDSCAPE_LV2;
            }
        }
        return (int)(width * marginRatio);
    }

    public static int getPaddingRatio(int width, int height) {
        final float INPUT_PANEL_PADDING_RATIO_LV1 = 0.2f;
        final float INPUT_PANEL_PADDING_RATIO_LV2 = 0.04f;
        final float INPUT_PANEL_PADDING_RATIO_LV3 = 0.1f;
        final float INPUT_LINEAR_LAYOUT_PADDING_RATIO = 0.5f;
        float paddingRatio = 0f;
        // Thresholds are checked from widest to narrowest. 600 by 500 dp gives 600 × 0.1 × 0.5 =
        // 30; 600 by 400 gives 0, because the height must exceed 411; 1920 wide gives 192.
        if (width >= 1920) {
            paddingRatio = INPUT_PANEL_PADDING_RATIO_LV1;
        } else if (width >= 960) {
            paddingRatio = INPUT_PANEL_PADDING_RATIO_LV2;
        } else if ((width >= 589) && (height > 411)) {
            paddingRatio = INPUT_PANEL_PADDING_RATIO_LV3;
        }
        return (int)(width * paddingRatio * INPUT_LINEAR_LAYOUT_PADDING_RATIO);
    }
}
