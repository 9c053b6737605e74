/*
 * App bar whose collapsing toolbar carries a custom title view as well as the regular toolbar
 * title. The constructor inflates the collapsing toolbar layout, then inflates a separate title
 * layout and registers it through SeslAppBar as the collapsing toolbar's custom title. setTitle
 * writes the same text to both views. setContentPadding pads the custom title's container and
 * resizes the bar to match.
 */
package com.samsung.android.bixby.onboarding.provision.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.SeslAppBar;
import com.samsung.android.bixby.onboarding.LayoutResourceIds;
import com.samsung.android.bixby.onboarding.OnboardingStyles;
import com.samsung.android.bixby.onboarding.OnboardingViewIds;

public class ExpandableAppBar extends AppBarLayout {

    private final TextView titleView;
    private final Toolbar toolbar;

    public ExpandableAppBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableAppBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Clears the default AppBarLayout background.
        setBackground(null);

        LayoutInflater inflater = LayoutInflater.from(context);
        View appBarView = inflater.inflate(LayoutResourceIds.onboarding_provision_base_collapsing_toolbar, this, false);
        CollapsingToolbarLayout collapsingToolbarLayout = appBarView.findViewById(OnboardingViewIds.collapsing_toolbar);
        toolbar = appBarView.findViewById(OnboardingViewIds.toolbar);
        toolbar.setTitleTextAppearance(context, OnboardingStyles.onboarding_base_new_toolbar_title_text);
        addView(appBarView);

        // Inflated without a parent, so its layout params are built explicitly below as
        // MATCH_PARENT in both directions. They are flagged as a custom title before the view is
        // handed over.
        View titleBarView = inflater.inflate(LayoutResourceIds.onboarding_provision_base_collapsing_toolbar_title, null, false);
        titleView = titleBarView.findViewById(OnboardingViewIds.collapsing_toolbar_title);
        CollapsingToolbarLayout.LayoutParams collapsingToolbarTitleLayoutParams = new CollapsingToolbarLayout.LayoutParams(
                CollapsingToolbarLayout.LayoutParams.MATCH_PARENT, CollapsingToolbarLayout.LayoutParams.MATCH_PARENT);
        SeslAppBar.seslSetIsTitleCustom(collapsingToolbarTitleLayoutParams, true);
        SeslAppBar.seslSetCustomTitleView(collapsingToolbarLayout, titleBarView, collapsingToolbarTitleLayoutParams);
        titleView.setVisibility(VISIBLE);
        toolbar.setVisibility(VISIBLE);
    }

    public void setContentPadding(int l, int t, int r, int b) {
        ((View) titleView.getParent()).setPadding(l, t, r, b);
        // The height is top padding plus bottom padding plus the title view's laid-out height.
        // That height is 0 before the first layout pass, so padding of 16 and 24 applied then
        // gives a height of 40.
        SeslAppBar.seslSetCustomHeight(this, t + b + titleView.getHeight());
    }

    public void setTitle(String title) {
        titleView.setText(title);
        toolbar.setTitle(title);
    }
}
