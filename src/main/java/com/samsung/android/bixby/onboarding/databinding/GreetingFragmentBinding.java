/*
 * Holds typed references for a greeting screen: a scrolling content area with a language spinner,
 * a title and three descriptions, a terms view, an additional-term block with a checkbox, a
 * touch-blocking frame and guidelines for layout edges. The bottom navigation is a nested binding
 * rather than a view. The constructor fixes every reference once, and the implementing class
 * supplies them from its mapped view array.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.onboarding.provision.widget.ContentScrollView;
import com.samsung.android.bixby.onboarding.provision.widget.LanguageSpinner;
import com.samsung.android.bixby.onboarding.provision.widget.SimplifiedTermsView;

public abstract class GreetingFragmentBinding extends ViewDataBinding {
    public final ConstraintLayout additionalTerm;
    public final TextView additionalTermTitle;
    /**
     * A nested binding for an included layout, not a view; use its own fields such as its button
     * to reach the views.
     */
    public final ProgressButtonBinding bottomNavigation;
    public final CheckBox checkbox;
    public final RelativeLayout checkboxContainer;
    public final ConstraintLayout content;
    public final ContentScrollView contentScroll;
    public final TextView description01;
    public final TextView description02;
    public final TextView description03;
    public final LinearLayout descriptions;
    public final ImageView divider;
    /**
     * Filled from the constructor parameter named guideline; the four guideline parameters are
     * assigned end, start, term-end, term-start, not in the order the fields are declared.
     */
    public final Guideline endGuideline;
    public final LanguageSpinner languagesSpinner;
    public final Guideline startGuideline;
    public final Guideline termEndGuideline;
    public final Guideline termStartGuideline;
    public final SimplifiedTermsView terms;
    /**
     * Typed as a plain View because only its spacing role in the layout is referenced.
     */
    public final View termsMarginBottom;
    public final TextView title;
    /**
     * Exposed so callers can reach the frame overlaid on the content; nothing in this binding
     * changes it.
     */
    public final FrameLayout touchBlock;

    /**
     * The parameter order is fixed by the implementing class's call, which passes slots in a
     * non-sequential order, so a reordering here must be mirrored there cast by cast.
     */
    protected GreetingFragmentBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout constraintLayout, TextView textView, ProgressButtonBinding progressButtonBinding, CheckBox checkBox, RelativeLayout relativeLayout, ConstraintLayout constraintLayout2, ContentScrollView contentScrollView, TextView textView2, TextView textView3, TextView textView4, LinearLayout linearLayout, ImageView imageView, Guideline guideline, LanguageSpinner languageSpinner, Guideline guideline2, Guideline guideline3, Guideline guideline4, SimplifiedTermsView simplifiedTermsView, View termsMarginBottom, TextView textView5, FrameLayout frameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.additionalTerm = constraintLayout;
        this.additionalTermTitle = textView;
        this.bottomNavigation = progressButtonBinding;
        this.checkbox = checkBox;
        this.checkboxContainer = relativeLayout;
        this.content = constraintLayout2;
        this.contentScroll = contentScrollView;
        this.description01 = textView2;
        this.description02 = textView3;
        this.description03 = textView4;
        this.descriptions = linearLayout;
        this.divider = imageView;
        this.endGuideline = guideline;
        this.languagesSpinner = languageSpinner;
        this.startGuideline = guideline2;
        this.termEndGuideline = guideline3;
        this.termStartGuideline = guideline4;
        this.terms = simplifiedTermsView;
        this.termsMarginBottom = termsMarginBottom;
        this.title = textView5;
        this.touchBlock = frameLayout;
    }
}
