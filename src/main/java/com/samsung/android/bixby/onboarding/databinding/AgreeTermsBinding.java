/*
 * Holds typed references to the views of the terms-agreement screen, so callers reach each view
 * without looking it up by id. The protected constructor receives every view already resolved by a
 * subclass and stores each one in a final field. The ViewDataBinding base class receives the
 * binding component, the root view and the count of locally observed fields. bottomNavigation is a
 * ProgressButtonBinding for an included layout, not a view, so the views of that layout sit one
 * level further down.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.onboarding.provision.widget.ExpandableAppBar;

public abstract class AgreeTermsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout agreeToAll;

  @NonNull
  public final CheckBox agreeToAllCheckbox;

  @NonNull
  public final ConstraintLayout agreeToAllContainer;

  @NonNull
  public final ImageView agreeToAllDivider;

  @NonNull
  public final Guideline agreeToAllEndGuideline;

  @NonNull
  public final Guideline agreeToAllStartGuideline;

  @NonNull
  public final TextView agreeToAllTitle;

  @NonNull
  public final NestedScrollView baseContainer;

  /**
   * Binding object of the included bottom-navigation layout; its root view and children are
   * reached through it, not through fields of this class.
   */
  @NonNull
  public final ProgressButtonBinding bottomNavigation;

  @NonNull
  public final ImageView dividerImage;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ExpandableAppBar expandableAppBar;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final RecyclerView selectTerms;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final RelativeLayout terms;

  @NonNull
  public final RelativeLayout termsContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topDescriptionContainer;

  @NonNull
  public final FrameLayout touchBlock;

  /**
   * The parameters are in alphabetical order by field name, not in layout order. Several share a
   * type (four Guidelines, four RelativeLayouts, two TextViews among others), so passing two of
   * them in swapped positions compiles but points a field at the wrong view.
   */
  protected AgreeTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout agreeToAll, CheckBox agreeToAllCheckbox, ConstraintLayout agreeToAllContainer,
      ImageView agreeToAllDivider, Guideline agreeToAllEndGuideline,
      Guideline agreeToAllStartGuideline, TextView agreeToAllTitle, NestedScrollView baseContainer,
      ProgressButtonBinding bottomNavigation, ImageView dividerImage, Guideline endGuideline,
      ExpandableAppBar expandableAppBar, TextView privacyPolicy, RecyclerView selectTerms,
      Guideline startGuideline, RelativeLayout terms, RelativeLayout termsContainer, TextView title,
      RelativeLayout topDescriptionContainer, FrameLayout touchBlock) {
    // _localFieldCount sizes the base class's table of observed fields; the implementation passes
    // 1 for the included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeToAll = agreeToAll;
    this.agreeToAllCheckbox = agreeToAllCheckbox;
    this.agreeToAllContainer = agreeToAllContainer;
    this.agreeToAllDivider = agreeToAllDivider;
    this.agreeToAllEndGuideline = agreeToAllEndGuideline;
    this.agreeToAllStartGuideline = agreeToAllStartGuideline;
    this.agreeToAllTitle = agreeToAllTitle;
    this.baseContainer = baseContainer;
    this.bottomNavigation = bottomNavigation;
    this.dividerImage = dividerImage;
    this.endGuideline = endGuideline;
    this.expandableAppBar = expandableAppBar;
    this.privacyPolicy = privacyPolicy;
    this.selectTerms = selectTerms;
    this.startGuideline = startGuideline;
    this.terms = terms;
    this.termsContainer = termsContainer;
    this.title = title;
    this.topDescriptionContainer = topDescriptionContainer;
    this.touchBlock = touchBlock;
  }
}
