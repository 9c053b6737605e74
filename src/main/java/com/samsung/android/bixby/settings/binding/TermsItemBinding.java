/*
 * Binds one terms row: a RelativeLayout root with an AppCompatCheckBox and a title TextView. It
 * has only bind, which OptionalTncDialogBinding calls once for each of its three rows. bind checks
 * the check box before the title and throws naming whichever is missing first.
 */
package com.samsung.android.bixby.settings.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.bixby.resources.ViewIds;

@SuppressWarnings("ALL")
public final class TermsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by terms_check_box, searching only inside this row. Each row's box is therefore distinct
   * even though all rows share the id.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView title;

  private TermsItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatCheckBox checkBox,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsItemBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception.
    int id;
    missingId: {
      id = ViewIds.terms_check_box;
      AppCompatCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.terms_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a row root of another type throws
      // ClassCastException.
      return new TermsItemBinding((RelativeLayout) rootView, checkBox, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
