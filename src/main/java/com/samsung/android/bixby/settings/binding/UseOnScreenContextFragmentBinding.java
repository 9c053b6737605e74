/*
 * Binds a scrollable screen with a description and a SeslSwitchBar, either from the fixed layout
 * or from an existing tree. Both inflate forms end in bind, which checks the description before
 * the switch bar. It throws with the resource name of the first missing view, or returns a holder
 * whose fields never change when both exist.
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
public final class UseOnScreenContextFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView description;

  /**
   * Found by use_on_screen_context_switch_bar; the search covers the whole tree under the root.
   */
  @NonNull
  public final SeslSwitchBar switchBar;

  private UseOnScreenContextFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView description, @NonNull SeslSwitchBar switchBar) {
    this.rootView = rootView;
    this.description = description;
    this.switchBar = switchBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UseOnScreenContextFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach flag, so the returned root has no parent and gets no layout
    // parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseOnScreenContextFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView below throws NullPointerException.
    View root = inflater.inflate(LayoutIds.settings_use_on_screen_context_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseOnScreenContextFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception.
    int id;
    missingId: {
      id = ViewIds.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.use_on_screen_context_switch_bar;
      SeslSwitchBar switchBar = rootView.findViewById(id);
      if (switchBar == null) {
        break missingId;
      }

      // The cast happens once both lookups pass, so a root that is not a NestedScrollView throws
      // ClassCastException.
      return new UseOnScreenContextFragmentBinding((NestedScrollView) rootView, description,
          switchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
