/*
 * Binds a scrollable layout with a LinearLayout container, a description and a warning message,
 * either from the fixed layout or from an existing tree. inflate produces the tree and passes it
 * to bind. bind resolves the three children in the order container, description, warning_message,
 * and stops at the first absent one with its resource name. Otherwise it returns an object whose
 * fields never change.
 */
package com.samsung.android.bixby.settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.ViewIds;

@SuppressWarnings("ALL")
public final class LinearLayoutWithDescriptionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView description;

  /**
   * Required: bind fails if warning_message is absent from the tree.
   */
  @NonNull
  public final TextView warningMessage;

  private LinearLayoutWithDescriptionBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout container, @NonNull TextView description,
      @NonNull TextView warningMessage) {
    this.rootView = rootView;
    this.container = container;
    this.description = description;
    this.warningMessage = warningMessage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearLayoutWithDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearLayoutWithDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout parameters. The addView below attaches when asked, and it
    // throws NullPointerException if parent is null then.
    View root = inflater.inflate(LayoutIds.settings_linearlayout_with_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearLayoutWithDescriptionBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception.
    int id;
    missingId: {
      id = ViewIds.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.warning_message;
      TextView warningMessage = rootView.findViewById(id);
      if (warningMessage == null) {
        break missingId;
      }

      // Example: if both description and warning_message are missing, id still holds the
      // description id when break runs, so only description is named.
      return new LinearLayoutWithDescriptionBinding((NestedScrollView) rootView, container,
          description, warningMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
