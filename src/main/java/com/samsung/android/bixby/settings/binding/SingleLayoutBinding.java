/*
 * Wraps a single LinearLayout with no child lookups, giving AllowAccessFragmentBinding a typed
 * handle on its progress row.
 */
package com.samsung.android.bixby.settings.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ALL")
public final class SingleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  private SingleLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLayoutBinding bind(@NonNull View rootView) {
    // This check is needed because casting null does not throw; without it, the binding would hold
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layout and rootView are the same object, and a root that is not a LinearLayout throws
    // ClassCastException.
    LinearLayout layout = (LinearLayout) rootView;

    return new SingleLayoutBinding((LinearLayout) rootView, layout);
  }
}
