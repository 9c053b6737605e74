/*
 * Provides an app bar that inflates a collapsing toolbar layout into itself when constructed and
 * exposes that layout's Toolbar and CollapsingToolbarLayout. Menu, navigation icon, click listener
 * and setTitle calls go to the Toolbar. setContent sets the collapsing layout's own title, and
 * setContentViewAsCenterAlign replaces that title with a custom view.
 */
package com.samsung.android.bixby.agent.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.SeslAppBar;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.commonui.CommonUiIds;
import com.samsung.android.bixby.agent.commonui.LayoutResources;

public class CommonExtendedAppBar extends AppBarLayout {

    private final Toolbar toolbar;
    private final CollapsingToolbarLayout collapsingToolbar;

    public CommonExtendedAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflated without attaching so it can be added explicitly; both fields are then looked up
        // inside this inflated view.
        View view = LayoutInflater.from(getContext())
                .inflate(LayoutResources.common_collapsing_toobar_layout, this, false);
        addView(view);
        collapsingToolbar = view.findViewById(CommonUiIds.collapsing_toolbar);
        toolbar = view.findViewById(CommonUiIds.toolbar);
    }

    protected int getActionBarHeight(Context context) {
        // -2 is returned when the theme has no actionBarSize; it equals
        // ViewGroup.LayoutParams.WRAP_CONTENT.
        int actionBarHeight = -2;
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            // Converts the theme's complex dimension to pixels, for example 56dp at a density of
            // 3.0 gives 168 px.
            actionBarHeight = TypedValue.complexToDimensionPixelSize(
                    typedValue.data, this.getResources().getDisplayMetrics());
        }

        return actionBarHeight;
    }

    public CollapsingToolbarLayout getCollapsingToolbarLayout() {
        return collapsingToolbar;
    }

    public Menu getMenu() {
        return toolbar.getMenu();
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setContent(String title) {
        // Sets the collapsing layout's title, which is separate from the Toolbar title set by
        // setTitle.
        collapsingToolbar.setTitle(title);
    }

    public void setContentViewAsCenterAlign(View view) {
        LogModule.CommonUi.info(TAG, "setContentViewAsCenterAlign()");
        CollapsingToolbarLayout.LayoutParams layoutParams = new CollapsingToolbarLayout.LayoutParams(CollapsingToolbarLayout.LayoutParams.MATCH_PARENT, CollapsingToolbarLayout.LayoutParams.MATCH_PARENT);
        // The custom-title flag goes on the params before the view is installed with them, filling
        // the collapsing layout in both directions.
        SeslAppBar.seslSetIsTitleCustom(layoutParams, true);
        SeslAppBar.seslSetCustomTitleView(collapsingToolbar, view, layoutParams);
    }

    public void setMoreMenu(int menuId) {
        toolbar.inflateMenu(menuId);
    }

    public void setNavigationIcon(int resId) {
        toolbar.setNavigationIcon(resId);
    }

    public void setNavigationOnClickListener(OnClickListener listener) {
        toolbar.setNavigationOnClickListener(listener);
    }

    public void setTitle(int resId) {
        // Resolves the string and delegates, so both overloads log and set the Toolbar title the
        // same way.
        setTitle(this.getContext().getString(resId));
    }


    public void setTitle(String title) {
        LogModule.CommonUi.info(TAG, "setTitle()");
        toolbar.setTitle(title);
    }

    private static final String TAG = "CommonExtendedAppBar";
}
