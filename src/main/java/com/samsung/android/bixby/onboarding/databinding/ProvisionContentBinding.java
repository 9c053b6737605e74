/*
 * Holds typed references to a provisioning page: a scrollable content area with a title and a
 * SimplifiedTermsView, an expandable app bar, two guidelines, a touch-blocking frame and the
 * bottom navigation. The protected constructor stores each reference once. bottomNavigation is a
 * ProgressButtonBinding for an included layout, not a view. The parameters follow alphabetical
 * field order, so the two Guideline arguments must not be swapped.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.onboarding.provision.widget.ExpandableAppBar;
import com.samsung.android.bixby.onboarding.provision.widget.SimplifiedTermsView;

public abstract class ProvisionContentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressButtonBinding bottomNavigation;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ExpandableAppBar expandableAppBar;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final SimplifiedTermsView terms;

  @NonNull
  public final TextView title;

  /**
   * Frame whose id is touch_block; this class only holds the reference and never reads or changes
   * its state.
   */
  @NonNull
  public final FrameLayout touchBlock;

  protected ProvisionContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressButtonBinding bottomNavigation, NestedScrollView content, Guideline endGuideline,
      ExpandableAppBar expandableAppBar, Guideline startGuideline, SimplifiedTermsView terms,
      TextView title, FrameLayout touchBlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.content = content;
    this.endGuideline = endGuideline;
    this.expandableAppBar = expandableAppBar;
    this.startGuideline = startGuideline;
    this.terms = terms;
    this.title = title;
    this.touchBlock = touchBlock;
  }
}
