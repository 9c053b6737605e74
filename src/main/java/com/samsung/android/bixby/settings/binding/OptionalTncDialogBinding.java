/*
 * Binds a dialog layout of three terms rows, agree_all, item_1 and item_2, each wrapped in its own
 * TermsItemBinding. inflate builds the fixed layout and passes it to bind. For each row, bind
 * finds the row view, stops if it is absent, and binds the row's check box and title at once. A
 * failure can come from this bind, naming a row id, or from TermsItemBinding.bind, naming a check
 * box or title id inside a row.
 */
package com.samsung.android.bixby.settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.ViewIds;

@SuppressWarnings("ALL")
public final class OptionalTncDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Row bound from agree_all; like item1 and item2, it exposes its own checkBox and title.
   */
  @NonNull
  public final TermsItemBinding agreeAll;

  @NonNull
  public final TermsItemBinding item1;

  @NonNull
  public final TermsItemBinding item2;

  private OptionalTncDialogBinding(@NonNull LinearLayout rootView, @NonNull TermsItemBinding agreeAll,
      @NonNull TermsItemBinding item1, @NonNull TermsItemBinding item2) {
    this.rootView = rootView;
    this.agreeAll = agreeAll;
    this.item1 = item1;
    this.item2 = item2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionalTncDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionalTncDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout parameters. The addView below attaches when asked and
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.settings_optional_tnc_dialog_china, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionalTncDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception.
    int id;
    missingId: {
      id = ViewIds.agree_all;
      View agreeAll = rootView.findViewById(id);
      if (agreeAll == null) {
        break missingId;
      }
      // This row is bound before item_1 is looked up. A row missing its title is therefore
      // reported before a missing item_1 row.
      TermsItemBinding binding_agreeAll = TermsItemBinding.bind(agreeAll);

      id = ViewIds.item_1;
      View item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }
      TermsItemBinding binding_item1 = TermsItemBinding.bind(item1);

      id = ViewIds.item_2;
      View item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }
      TermsItemBinding binding_item2 = TermsItemBinding.bind(item2);

      return new OptionalTncDialogBinding((LinearLayout) rootView, binding_agreeAll, binding_item1,
          binding_item2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
