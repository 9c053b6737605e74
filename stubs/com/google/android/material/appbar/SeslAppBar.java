// Stand-in for members the maker's sesl fork of the material app bar adds to AppBarLayout and
// CollapsingToolbarLayout, which no registry serves: only the members this app calls (in the
// release build CollapsingToolbarLayout.x, CollapsingToolbarLayout.LayoutParams.b and
// AppBarLayout.H), as static helpers taking the widget.
package com.google.android.material.appbar;

import android.view.View;
import android.view.ViewGroup;

public final class SeslAppBar {
    private SeslAppBar() {
    }

    /**
     * Puts the given view in the collapsing layout as its title.
     */
    public static void seslSetCustomTitleView(CollapsingToolbarLayout layout, View title,
            CollapsingToolbarLayout.LayoutParams params) {
        layout.addView(title, params);
    }

    /**
     * The fork marks the child as the custom title; a plain child needs no mark.
     */
    public static void seslSetIsTitleCustom(CollapsingToolbarLayout.LayoutParams params, boolean custom) {
    }

    /**
     * Gives the bar the given expanded height in pixels.
     */
    public static void seslSetCustomHeight(AppBarLayout bar, int height) {
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        if (params != null) {
            params.height = height;
            bar.setLayoutParams(params);
        }
    }
}
