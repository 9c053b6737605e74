/*
 * Binds a settings screen whose root NestedScrollView holds four FrameLayouts and a no-network
 * block. Only bind exists, so the tree is inflated elsewhere. bind checks the four frames in
 * order, takes the root as scrollView, then finds the no-network container and delegates to
 * NoNetworkLayoutBinding.bind. That call's own missing-view error names a child inside the block.
 */
package com.samsung.android.bixby.settings.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.bixby.resources.ViewIds;

@SuppressWarnings("ALL")
public final class SettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout companionSetting;

  @NonNull
  public final FrameLayout currentDeviceSetting;

  @NonNull
  public final FrameLayout generalSetting;

  @NonNull
  public final FrameLayout settingContentContainer;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Built from the view with id setting_no_network_container; its layout field is that same view.
   */
  @NonNull
  public final NoNetworkLayoutBinding noNetworkLayout;

  private SettingsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout companionSetting, @NonNull FrameLayout currentDeviceSetting,
      @NonNull FrameLayout generalSetting, @NonNull FrameLayout settingContentContainer,
      @NonNull NestedScrollView scrollView, @NonNull NoNetworkLayoutBinding noNetworkLayout) {
    this.rootView = rootView;
    this.companionSetting = companionSetting;
    this.currentDeviceSetting = currentDeviceSetting;
    this.generalSetting = generalSetting;
    this.settingContentContainer = settingContentContainer;
    this.scrollView = scrollView;
    this.noNetworkLayout = noNetworkLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception.
    int id;
    missingId: {
      id = ViewIds.companion_setting;
      FrameLayout companionSetting = rootView.findViewById(id);
      if (companionSetting == null) {
        break missingId;
      }

      id = ViewIds.current_device_setting;
      FrameLayout currentDeviceSetting = rootView.findViewById(id);
      if (currentDeviceSetting == null) {
        break missingId;
      }

      id = ViewIds.general_setting;
      FrameLayout generalSetting = rootView.findViewById(id);
      if (generalSetting == null) {
        break missingId;
      }

      id = ViewIds.setting_content_container;
      FrameLayout settingContentContainer = rootView.findViewById(id);
      if (settingContentContainer == null) {
        break missingId;
      }

      // The cast comes after the four frames are found but before the no-network lookup. A root of
      // another type throws ClassCastException at this point.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = ViewIds.setting_no_network_container;
      View settingNoNetworkContainer = rootView.findViewById(id);
      if (settingNoNetworkContainer == null) {
        break missingId;
      }
      // NoNetworkLayoutBinding.bind first casts this view to LinearLayout, so it must be one.
      // After that, a missing description or retry button throws with that child's id.
      NoNetworkLayoutBinding binding_noNetworkLayout =
          NoNetworkLayoutBinding.bind(settingNoNetworkContainer);

      // rootView is passed twice, once as the root and once as scrollView.
      return new SettingsFragmentBinding((NestedScrollView) rootView, companionSetting,
          currentDeviceSetting, generalSetting, settingContentContainer, scrollView,
          binding_noNetworkLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
