/*
 * Abstract typed holder for a screen layout made of a swipe-to-dismiss root, a nested scroll area
 * with a title and content, a frame, an explore button, an action panel and an input panel. The
 * constructor, called by a subclass with views it has already found, is the only entry point
 * shown. Each field is final and set exactly once.
 */
package com.samsung.android.bixby.agent.mainui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.wear.widget.SwipeDismissFrameLayout;

import com.samsung.android.bixby.agent.commonui.widget.ExploreButton;
import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterView;
import com.samsung.android.bixby.agent.mainui.view.capsule.InputPanel;

public abstract class NoInterpretationViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ActionCenterView actionCenter;

  @NonNull
  public final FrameLayout capsuleFrameLayout;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ExploreButton exploreButton;

  @NonNull
  public final InputPanel inputPanel;

  @NonNull
  public final NestedScrollView noInterpretationServices;

  @NonNull
  public final SwipeDismissFrameLayout swipeDismissFrameLayout;

  @NonNull
  public final TextView title;

  /**
   * Each stored field is marked non-null, so a subclass must pass views that were actually found
   * in the layout.
   */
  public NoInterpretationViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionCenterView actionCenter, FrameLayout capsuleFrameLayout,
      LinearLayout content, ExploreButton exploreButton, InputPanel inputPanel,
      RelativeLayout mainLayout, NestedScrollView noInterpretationServices,
      SwipeDismissFrameLayout swipeDismissFrameLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCenter = actionCenter;
    this.capsuleFrameLayout = capsuleFrameLayout;
    this.content = content;
    this.exploreButton = exploreButton;
    this.inputPanel = inputPanel;
    this.noInterpretationServices = noInterpretationServices;
    this.swipeDismissFrameLayout = swipeDismissFrameLayout;
    this.title = title;
  }
}
