/*
 * Holds typed references for a detail screen: an expandable app bar, a nested scroll view
 * containing a header with a link, three sections each with a title and a recycler view, a footer
 * with its own title and link, guidelines, and a nested bottom-navigation binding. The constructor
 * assigns every field once from parameters whose order differs from the field declarations. Any
 * implementing class must pass arguments in that parameter order.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.commonui.widget.HyperLinkTextView;
import com.samsung.android.bixby.onboarding.provision.widget.ExpandableAppBar;

public abstract class ProvisionDetailBinding extends ViewDataBinding {
    public final ExpandableAppBar appBar;
    /**
     * A nested binding for the included navigation layout, not a view; reach its button and
     * progress bar through its own fields.
     */
    public final ProgressButtonBinding bottomNavigation;
    public final RelativeLayout contentContainer;
    /**
     * The first section's list; the second and third sections use secondRecyclerView and
     * thirdRecyclerView.
     */
    public final RecyclerView recyclerView;
    public final Guideline endGuideline;
    public final RecyclerView secondRecyclerView;
    public final RelativeLayout headerContainer;
    public final LinearLayout firstSection;
    public final LinearLayout thirdSection;
    public final RecyclerView thirdRecyclerView;
    public final LinearLayout footerSection;
    public final LinearLayout secondSection;
    public final TextView footerTitle;
    /**
     * A separate link view from linkText: linkText sits with the header, while this one belongs to
     * the footer section.
     */
    public final HyperLinkTextView footerLinkText;
    public final TextView firstTitle;
    public final TextView secondTitle;
    public final TextView thirdTitle;
    public final NestedScrollView scrollView;
    public final RelativeLayout toolbarContainer;
    public final HyperLinkTextView linkText;
    public final Guideline startGuideline;

    /**
     * Parameters arrive grouped by layout position rather than field order; for example, the first
     * Guideline becomes startGuideline and the second becomes endGuideline, and the first
     * HyperLinkTextView becomes linkText and the last becomes footerLinkText.
     */
    protected ProvisionDetailBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, NestedScrollView nestedScrollView, RelativeLayout relativeLayout3, HyperLinkTextView hyperLinkTextView, Guideline guideline, ExpandableAppBar expandableAppBar, ProgressButtonBinding progressButtonBinding, RecyclerView recyclerView2, LinearLayout linearLayout, TextView textView, TextView textView2, RecyclerView recyclerView3, LinearLayout linearLayout2, TextView textView3, RecyclerView recyclerView4, LinearLayout linearLayout3, Guideline guideline2, TextView textView4, LinearLayout linearLayout4, HyperLinkTextView hyperLinkTextView2) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarContainer = relativeLayout;
        this.contentContainer = relativeLayout2;
        this.scrollView = nestedScrollView;
        this.headerContainer = relativeLayout3;
        this.linkText = hyperLinkTextView;
        // The first guideline parameter is the start edge; swapping it with the second guideline
        // parameter would mirror the content edges.
        this.startGuideline = guideline;
        this.appBar = expandableAppBar;
        this.bottomNavigation = progressButtonBinding;
        // Despite its generic name, this is the list in the first section, assigned next to
        // firstSection and firstTitle.
        this.recyclerView = recyclerView2;
        this.firstSection = linearLayout;
        this.firstTitle = textView;
        this.secondTitle = textView2;
        this.secondRecyclerView = recyclerView3;
        this.secondSection = linearLayout2;
        this.thirdTitle = textView3;
        this.thirdRecyclerView = recyclerView4;
        this.thirdSection = linearLayout3;
        this.endGuideline = guideline2;
        this.footerTitle = textView4;
        this.footerSection = linearLayout4;
        this.footerLinkText = hyperLinkTextView2;
    }
}
