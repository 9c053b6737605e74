/*
 * Inflates or wraps the authentication dialog layout and exposes its main text, sub text and OK
 * button as typed fields. Each inflate overload ends in bind, which finds the three children in
 * order and stops at the first absent one, throwing NullPointerException with that id's resource
 * name, so a returned binding holds all three views.
 */
package com.samsung.android.bixby.wear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.bixby.wear.R;

/**
 * Typed handles to wear_authentication_dialog.
 */
public final class WearAuthenticationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView odtMainContent;

  @NonNull
  public final TextView odtSubContent;

  @NonNull
  public final Button okBtn;

  private WearAuthenticationDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView odtMainContent, @NonNull TextView odtSubContent, @NonNull Button okBtn) {
    this.rootView = rootView;
    this.odtMainContent = odtMainContent;
    this.odtSubContent = odtSubContent;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WearAuthenticationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WearAuthenticationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build layout params for that
    // parent, and attaching is done separately below; a true flag with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.wear_authentication_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WearAuthenticationDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.odt_main_content;
      TextView odtMainContent = rootView.findViewById(id);
      if (odtMainContent == null) {
        break missingId;
      }

      id = R.id.odt_sub_content;
      TextView odtSubContent = rootView.findViewById(id);
      if (odtSubContent == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new WearAuthenticationDialogBinding((LinearLayout) rootView, odtMainContent, odtSubContent, okBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
