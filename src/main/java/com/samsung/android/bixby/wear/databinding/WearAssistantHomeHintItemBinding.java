/*
 * Inflates or wraps the hint-item layout and exposes its icon and hint text as typed fields. Both
 * inflate overloads end in bind, which looks each child up by id and either returns a binding
 * holding all of them or throws, so a returned binding never holds a null view.
 */
package com.samsung.android.bixby.wear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.bixby.wear.R;

/**
 * Typed handles to wear_assistant_home_hint_item.
 */
public final class WearAssistantHomeHintItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView hintText;

  private WearAssistantHomeHintItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.icon = icon;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WearAssistantHomeHintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WearAssistantHomeHintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so bind gets the layout root itself
    // rather than the parent; with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.wear_assistant_home_hint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WearAssistantHomeHintItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so after a break it names the missing child for the
    // exception message.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      return new WearAssistantHomeHintItemBinding((LinearLayout) rootView, icon, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
