/*
 * App bar that inflates a collapsing toolbar layout into itself at construction and forwards calls
 * to the toolbar and collapsing layout found inside it. setTitle and the navigation and menu
 * methods act on the toolbar. setContent and setContentViewAsCenterAlign act on the collapsing
 * layout, so the toolbar title and the collapsing title are set separately. Both child references
 * are fixed in the constructor, so every other method depends on the inflated layout holding the
 * collapsing_toolbar and toolbar ids.
 */
package com.samsung.android.bixby.companionui.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.SeslAppBar;
import com.samsung.android.bixby.companionui.R;

public class ExtendedAppBar extends AppBarLayout {
    public final CollapsingToolbarLayout mCollapsingToolbarLayout;
    public final Toolbar mToolbar;

    public void setTitle(int title) {
        // Resolves the string resource through the view's context, then reuses the String
        // overload, so both overloads end at the same toolbar call.
        setTitle(getContext().getString(title));
    }

    public void setTitle(String title) {
        this.mToolbar.setTitle(title);
    }

    public ExtendedAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot false, inflate returns the layout's own root. That root is then added
        // explicitly and searched for the two children.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.companionui_collapsing_toolbar_layout, this, false);
        addView(rootView);
        this.mCollapsingToolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(R.id.collapsing_toolbar);
        this.mToolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        // The toolbar view itself is not reported to
        // accessibility services. Its children still can be.
        this.mToolbar.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    public CollapsingToolbarLayout getCollapsingToolbarLayout() {
        return this.mCollapsingToolbarLayout;
    }

    public Menu getMenu() {
        return this.mToolbar.getMenu();
    }

    public Toolbar getToolbar() {
        return this.mToolbar;
    }

    public void setContent(String title) {
        this.mCollapsingToolbarLayout.setTitle(title);
    }

    public void setContentViewAsCenterAlign(View view) {
        // MATCH_PARENT in both directions lets the custom view fill the whole title area of the
        // collapsing layout.
        CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams(CollapsingToolbarLayout.LayoutParams.MATCH_PARENT, CollapsingToolbarLayout.LayoutParams.MATCH_PARENT);
        // The params are marked as a custom title before being handed, together with the view, to
        // the collapsing layout in the next step.
        SeslAppBar.seslSetIsTitleCustom(params, true);
        SeslAppBar.seslSetCustomTitleView(this.mCollapsingToolbarLayout, view, params);
    }

    public void setMoreMenu(int resId) {
        // Items from the resource are added to the toolbar's current menu, so a second call adds
        // more items rather than replacing the first set.
        this.mToolbar.inflateMenu(resId);
    }

    public void setNavigationIcon(int resId) {
        this.mToolbar.setNavigationIcon(resId);
    }

    public void setNavigationOnClickListener(OnClickListener onClickListener) {
        this.mToolbar.setNavigationOnClickListener(onClickListener);
    }
}
