/*
 * Builds new views with fixed layout params and styling: full-width linear layouts, thin vertical
 * dividers and horizontal scroll views with the scroll bar hidden. init caches a spacing dimension
 * in a static field, which callers read after init has run.
 */
package com.samsung.android.bixby.agent.bixbyview.widget;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.nativerenderer.R;

import java.util.function.Consumer;

/**
 * Common define layout in bixby view
 */
public class BixbyViewLayouts {
    /**
     * Holds 0 until init runs; after that, the pixel size of the default space between components.
     */
    public static int DEFAULT_SPACE;
    public static void init(Context context) {
        Resources res = context.getResources();
        DEFAULT_SPACE = res.getDimensionPixelSize(R.dimen.capsule_area_default_space_between_components);
        res.getDimensionPixelSize(R.dimen.text_area_default_space);
    }

    /**
     * Linear layout view create
     */
    public static LinearLayout createLinearLayout(Context context, int orientation, Consumer<LinearLayout.LayoutParams> options) {
        LinearLayout linearLayout = new LinearLayout(context);

        // Default linear layout
        linearLayout.setOrientation(orientation);
        // Same defaults as BasicLayouts.populateLinearLayout: full width and content height, which
        // the optional callback may then edit.
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (options != null) {
            options.accept(llParams);
        }

        linearLayout.setLayoutParams(llParams);

        return linearLayout;
    }

    /**
     * Default divider view create, color and thickness
     */
    public static View createVerticalDivider(Context context, int marginRight) {
        View divider = new View(context);
        // The 1 dp thickness goes through CommonUtils.dpToPx and is cast to int, so a fractional
        // pixel result is truncated.
        int dividerThickness = (int) CommonUtils.dpToPx(context, 1);
        LinearLayout.LayoutParams dividerParams =
                new LinearLayout.LayoutParams(dividerThickness, ViewGroup.LayoutParams.MATCH_PARENT);
        dividerParams.rightMargin = marginRight;
        divider.setLayoutParams(dividerParams);

        divider.setBackgroundColor(context.getColor(R.color.bixby_view_divider_color_watch));

        return divider;
    }

    /**
     * Default HorizontalScrollView create.
     */
    public static HorizontalScrollView createHorizontalScrollView(Context context) {
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        // LinearLayout params again, so the scroll view is meant to sit in a LinearLayout,
        // wrapping content on both axes.
        LinearLayout.LayoutParams scrollViewParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        scrollView.setLayoutParams(scrollViewParams);
        scrollView.setHorizontalScrollBarEnabled(false);
        return scrollView;
    }
}
