/*
 * Abstract typed holder for a layout with an action panel, a root RelativeLayout, a frame and a
 * scroll area. Its constructor, called by a subclass, stores those four views as final fields.
 */
package com.samsung.android.bixby.agent.mainui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterView;
import com.samsung.android.bixby.agent.mainui.view.capsule.InputPanel;

public abstract class OptInActivityBinding extends ViewDataBinding {
  @NonNull
  public final ActionCenterView actionCenter;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final FrameLayout optInFrameLayout;

  @NonNull
  public final ScrollView services;

  /**
   * _localFieldCount goes to the superclass as the number of observed fields that the subclass
   * registers.
   */
  public OptInActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionCenterView actionCenter, InputPanel inputPanel, RelativeLayout mainLayout,
      FrameLayout optInFrameLayout, ScrollView services) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCenter = actionCenter;
    this.mainLayout = mainLayout;
    this.optInFrameLayout = optInFrameLayout;
    this.services = services;
  }
}
