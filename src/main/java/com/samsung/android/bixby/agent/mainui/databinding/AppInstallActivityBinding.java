/*
 * Data-binding base for the app-install activity layout, holding typed references for six of its
 * views. The generated subclass casts views out of its mapped array and passes them in
 * alphabetical order of field name. It also passes the services ScrollView, which is not kept in a
 * field here.
 */
package com.samsung.android.bixby.agent.mainui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterView;
import com.samsung.android.bixby.agent.mainui.view.capsule.InputPanel;

public abstract class AppInstallActivityBinding extends ViewDataBinding {
  @NonNull
  public final ActionCenterView actionCenter;

  @NonNull
  public final TextView agentResponse;

  @NonNull
  public final FrameLayout capsuleFrameLayout;

  @NonNull
  public final ProgressBar centerProgressBar;

  @NonNull
  public final InputPanel inputPanel;

  @NonNull
  public final RelativeLayout mainLayout;

  public AppInstallActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionCenterView actionCenter, TextView agentResponse, FrameLayout capsuleFrameLayout,
      ProgressBar centerProgressBar, InputPanel inputPanel, RelativeLayout mainLayout,
      ScrollView services) {
    // _localFieldCount counts observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCenter = actionCenter;
    this.agentResponse = agentResponse;
    this.capsuleFrameLayout = capsuleFrameLayout;
    this.centerProgressBar = centerProgressBar;
    this.inputPanel = inputPanel;
    this.mainLayout = mainLayout;
  }
}
