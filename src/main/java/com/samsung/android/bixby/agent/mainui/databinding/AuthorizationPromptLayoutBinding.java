/*
 * Data-binding base for the authorization prompt layout, holding a typed reference for each of the
 * six views its constructor receives, including the root main layout. The generated subclass
 * supplies them from its mapped view array in alphabetical order of field name.
 */
package com.samsung.android.bixby.agent.mainui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterView;
import com.samsung.android.bixby.agent.mainui.view.capsule.InputPanel;

public abstract class AuthorizationPromptLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ActionCenterView actionCenter;

  @NonNull
  public final FrameLayout capsuleFrameLayout;

  @NonNull
  public final InputPanel inputPanel;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ScrollView services;

  @NonNull
  public final TextView title;

  /**
   * All references are final and set only here.
   */
  public AuthorizationPromptLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionCenterView actionCenter, FrameLayout capsuleFrameLayout,
      InputPanel inputPanel, RelativeLayout mainLayout, ScrollView services, TextView title) {
    // _localFieldCount counts observed fields; the subclass passes 0 because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCenter = actionCenter;
    this.capsuleFrameLayout = capsuleFrameLayout;
    this.inputPanel = inputPanel;
    this.mainLayout = mainLayout;
    this.services = services;
    this.title = title;
  }
}
