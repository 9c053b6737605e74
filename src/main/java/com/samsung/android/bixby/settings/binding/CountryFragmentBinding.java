/*
 * Binds a scrollable screen holding a BottomButton and a LinearLayout container, either by
 * inflating a fixed layout or by binding an existing tree. bind checks the button first and then
 * the container, and throws with the resource name of the first one missing. On success the
 * references stay fixed for the life of the object.
 */
package com.samsung.android.bixby.settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.bixby.settings.customview.BottomButton;
import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.ViewIds;

@SuppressWarnings("ALL")
public final class CountryFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BottomButton button;

  /**
   * Found by country_fragment_container; bind only locates it and looks up nothing inside it.
   */
  @NonNull
  public final LinearLayout fragmentContainer;

  private CountryFragmentBinding(@NonNull NestedScrollView rootView, @NonNull BottomButton button,
      @NonNull LinearLayout fragmentContainer) {
    this.rootView = rootView;
    this.button = button;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the view itself; the addView below does so only when asked. A null
    // parent at that point throws NullPointerException.
    View root = inflater.inflate(LayoutIds.country_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception.
    int id;
    missingId: {
      id = ViewIds.bixby_country_btn;
      BottomButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.country_fragment_container;
      LinearLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a NestedScrollView raises ClassCastException
      // instead of the missing-view message.
      return new CountryFragmentBinding((NestedScrollView) rootView, button, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
