/*
 * Binds a scrollable screen that holds a progress row, a switch bar and a description, either from
 * a fixed layout or from an existing view tree. inflate builds the tree and delegates to bind.
 * bind finds each required child in a fixed order and wraps the progress row in its own
 * SingleLayoutBinding. It throws naming the first child it cannot find.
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
public final class AllowAccessFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView description;

  /**
   * Nested binding whose root is the view found by bixby_read_aloud_progress_layout; its layout
   * field is that same view.
   */
  @NonNull
  public final SingleLayoutBinding progressLayout;

  @NonNull
  public final SeslSwitchBar switchBar;

  private AllowAccessFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull SingleLayoutBinding progressLayout, @NonNull SeslSwitchBar switchBar,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.switchBar = switchBar;
    this.description = description;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AllowAccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllowAccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent passed as false, the parent only supplies layout parameters. Attachment
    // happens below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.settings_allow_bixby_to_access_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllowAccessFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception.
    int id;
    missingId: {
      id = ViewIds.bixby_read_aloud_progress_layout;
      View progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }
      // SingleLayoutBinding.bind casts this view to LinearLayout. A progress view of another type
      // therefore throws ClassCastException before the switch bar is even looked up.
      SingleLayoutBinding binding_progressLayout = SingleLayoutBinding.bind(progressLayout);

      id = ViewIds.bixby_read_aloud_switch_bar;
      SeslSwitchBar switchBar = rootView.findViewById(id);
      if (switchBar == null) {
        break missingId;
      }

      id = ViewIds.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      return new AllowAccessFragmentBinding((NestedScrollView) rootView, binding_progressLayout,
          switchBar, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
