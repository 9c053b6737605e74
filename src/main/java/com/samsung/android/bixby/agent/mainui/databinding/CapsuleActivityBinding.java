/*
 * Data-binding base for the capsule activity layout, holding a typed reference for each of six
 * views, including a Wear swipe-to-dismiss frame and a custom nested scroll view. Unlike the other
 * activity bindings in this package, mainLayout here is not the inflated root; the generated
 * subclass keeps the root separately.
 */
package com.samsung.android.bixby.agent.mainui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.wear.widget.SwipeDismissFrameLayout;

import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterView;
import com.samsung.android.bixby.agent.mainui.view.capsule.InputPanel;
import com.samsung.android.bixby.agent.mainui.webview.CustomNestedScrollView;

public abstract class CapsuleActivityBinding extends ViewDataBinding {
  @NonNull
  public final ActionCenterView actionCenter;

  @NonNull
  public final FrameLayout capsuleContent;

  @NonNull
  public final InputPanel inputPanel;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final CustomNestedScrollView nativeViewContainer;

  @NonNull
  public final SwipeDismissFrameLayout swipeDismissFrameLayout;

  public CapsuleActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionCenterView actionCenter, FrameLayout capsuleContent, InputPanel inputPanel,
      RelativeLayout mainLayout, CustomNestedScrollView nativeViewContainer,
      SwipeDismissFrameLayout swipeDismissFrameLayout) {
    // The subclass passes 0 for _localFieldCount, since nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCenter = actionCenter;
    this.capsuleContent = capsuleContent;
    this.inputPanel = inputPanel;
    this.mainLayout = mainLayout;
    this.nativeViewContainer = nativeViewContainer;
    this.swipeDismissFrameLayout = swipeDismissFrameLayout;
  }
}
