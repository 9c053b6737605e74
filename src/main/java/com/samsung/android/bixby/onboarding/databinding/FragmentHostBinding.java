/*
 * Holds typed references to the host screen's fragment container, its progress container and two
 * guidelines, each stored once by the protected constructor. The constructor takes endGuideline
 * first (alphabetical order), not in field order, so a subclass must pass the views in that order.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.onboarding.provision.widget.FragmentContainerView;

public abstract class FragmentHostBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  protected FragmentHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline endGuideline, FragmentContainerView fragmentContainer, FrameLayout progressContainer,
      Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.progressContainer = progressContainer;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
  }
}
