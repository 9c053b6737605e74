/*
 * Binds the wear_assistant_home_header_item layout, whose root is a single TextView, to typed
 * fields. Both inflate overloads end in bind, which looks up the hint_text child and builds the
 * binding, or throws when that child is missing.
 */
package com.samsung.android.bixby.wear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.bixby.wear.R;

/**
 * Typed handles to wear_assistant_home_header_item.
 */
public final class WearAssistantHomeHeaderItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView hintText;

  private WearAssistantHomeHeaderItemBinding(@NonNull TextView rootView, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WearAssistantHomeHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WearAssistantHomeHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the inflater does not attach it; it is added to parent
    // below only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.wear_assistant_home_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WearAssistantHomeHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw.
    missingId: {
      id = R.id.hint_text;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      // The cast requires the given root to be a TextView.
      return new WearAssistantHomeHeaderItemBinding((TextView) rootView, hintText);
    }
    // The full resource name of the missing ID makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
