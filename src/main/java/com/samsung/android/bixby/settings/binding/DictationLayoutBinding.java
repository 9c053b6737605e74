/*
 * Binds a scrollable layout made of a description TextView and the voice_style_container
 * LinearLayout. The one-argument inflate forwards with no parent, and the three-argument form
 * inflates the fixed layout. Both end in bind, which looks up the description first and then the
 * container, and throws on the first one missing.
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
public final class DictationLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView description;

  /**
   * Located but not searched further; bind checks none of its children.
   */
  @NonNull
  public final LinearLayout voiceStyleContainer;

  private DictationLayoutBinding(@NonNull NestedScrollView rootView, @NonNull TextView description,
      @NonNull LinearLayout voiceStyleContainer) {
    this.rootView = rootView;
    this.description = description;
    this.voiceStyleContainer = voiceStyleContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DictationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DictationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately leaves one attach path. If attachToParent
    // is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.settings_dictation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DictationLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception.
    int id;
    missingId: {
      // Other bindings use the same description id too. Each search starts from this binding's own
      // root, so the id resolves within this tree.
      id = ViewIds.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.voice_style_container;
      LinearLayout voiceStyleContainer = rootView.findViewById(id);
      if (voiceStyleContainer == null) {
        break missingId;
      }

      return new DictationLayoutBinding((NestedScrollView) rootView, description,
          voiceStyleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
