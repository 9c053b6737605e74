/*
 * Binds a LinearLayout that holds a no-network description and a retry Button, for a view tree the
 * caller already has. bind casts the root first, then checks the description and the retry button.
 * It throws naming the first one missing.
 */
package com.samsung.android.bixby.settings.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.bixby.resources.ViewIds;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ALL")
public final class NoNetworkLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; no separate child is looked up for it.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button retryButton;

  private NoNetworkLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView description, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.layout = layout;
    this.description = description;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoNetworkLayoutBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException whatever its children are.
    LinearLayout layout = (LinearLayout) rootView;

    // On a missing view, id names it in the exception.
    int id;
    missingId: {
      id = ViewIds.settings_no_network_description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.settings_no_network_retry_btn;
      Button retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      // rootView and layout receive the same object.
      return new NoNetworkLayoutBinding((LinearLayout) rootView, layout, description, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
