/*
 * Holds typed references to a scrollable screen's switch bar and description text, found once in
 * an inflated view tree. Either inflate overload builds the tree from a fixed layout and hands it
 * to bind. bind looks up both children and throws if either is absent. Callers then reach the
 * views through the public fields and the root through getRoot.
 */
package com.samsung.android.bixby.settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SeslSwitchBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.ViewIds;

@SuppressWarnings("ALL")
public final class AccessibilityFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final SeslSwitchBar switchBar;

  private AccessibilityFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull SeslSwitchBar switchBar, @NonNull TextView description) {
    this.rootView = rootView;
    this.switchBar = switchBar;
    this.description = description;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessibilityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessibilityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can use it for layout parameters, and attaching is
    // left to the next step. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(LayoutIds.settings_accessibility_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessibilityFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception.
    int id;
    missingId: {
      id = ViewIds.accessibility_switch_bar;
      SeslSwitchBar switchBar = rootView.findViewById(id);
      if (switchBar == null) {
        break missingId;
      }

      id = ViewIds.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a NestedScrollView
      // throws ClassCastException rather than the missing-view error.
      return new AccessibilityFragmentBinding((NestedScrollView) rootView, switchBar, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
