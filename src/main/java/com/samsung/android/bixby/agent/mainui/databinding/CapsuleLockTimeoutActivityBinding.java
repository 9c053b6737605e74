/*
 * Data-binding base for the capsule lock timeout activity layout, exposing four typed view fields.
 * Its constructor also receives the capsule frame and the timeout image, which get no field here.
 */
package com.samsung.android.bixby.agent.mainui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterView;

public abstract class CapsuleLockTimeoutActivityBinding extends ViewDataBinding {
  @NonNull
  public final ActionCenterView actionCenter;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ScrollView services;

  @NonNull
  public final TextView sessionTimeoutMessage;

  public CapsuleLockTimeoutActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionCenterView actionCenter, FrameLayout capsuleFrameLayout,
      RelativeLayout mainLayout, ScrollView services, ImageView sessionTimeoutImage,
      TextView sessionTimeoutMessage) {
    // _localFieldCount is handed to ViewDataBinding, which sizes its observed-field tracking from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCenter = actionCenter;
    this.mainLayout = mainLayout;
    this.services = services;
    this.sessionTimeoutMessage = sessionTimeoutMessage;
  }
}
