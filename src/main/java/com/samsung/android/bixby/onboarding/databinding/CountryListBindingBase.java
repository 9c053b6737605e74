/*
 * Holds the public final view references for the country list screen, which a subclass constructor
 * fills once from its mapped binding slots and never reassigns. Apart from bottomNavigation, which
 * is the nested ProgressButtonBinding of an included layout, each field is a plain view or
 * guideline.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CountryListBindingBase extends ViewDataBinding {

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable local fields
     * the subclass may register; CountryListBinding passes 1 for its bottom navigation.
     */
    protected CountryListBindingBase(Object bindingComponent, View root, int localFieldCount
            , FrameLayout baseContainer
            , ProgressButtonBinding bottomNavigation
            , RelativeLayout content
            , RecyclerView countryList
            , LinearLayout countryListContainer
            , TextView description
            , RecyclerView deviceCountryList
            , Guideline endGuideline
            , NestedScrollView selectScroll
            , Guideline startGuideline
            , TextView title
            , FrameLayout touchBlock) {
        super(bindingComponent, root, localFieldCount);
        this.baseContainer = baseContainer;
        this.bottomNavigation = bottomNavigation;
        this.content = content;
        this.countryList = countryList;
        this.countryListContainer = countryListContainer;
        this.description = description;
        this.deviceCountryList = deviceCountryList;
        this.endGuideline = endGuideline;
        this.selectScroll = selectScroll;
        this.startGuideline = startGuideline;
        this.title = title;
        this.touchBlock = touchBlock;
    }

    public final FrameLayout baseContainer;
    /**
     * This is a binding object rather than a view; CountryListBinding passes its rebind,
     * pending-check, invalidation and lifecycle calls on to it.
     */
    public final ProgressButtonBinding bottomNavigation;
    public final RelativeLayout content;
    public final RecyclerView countryList;
    public final LinearLayout countryListContainer;
    /**
     * In CountryListBinding this is the view with id description_3.
     */
    public final TextView description;
    public final RecyclerView deviceCountryList;
    public final Guideline endGuideline;
    public final NestedScrollView selectScroll;
    public final Guideline startGuideline;
    public final TextView title;
    public final FrameLayout touchBlock;
}
