/*
 * Abstract typed holder for the no_interpretation_item layout: an icon, a title text and a command
 * text. inflate creates the item's views and returns the binding in one call. The three fields are
 * set once in the constructor.
 */
package com.samsung.android.bixby.agent.mainui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.R;

public abstract class NoInterpretationItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView serviceCommand;

  @NonNull
  public final ImageView serviceIcon;

  @NonNull
  public final TextView serviceTitle;

  /**
   * The arguments arrive in alphabetical field order, and each one is stored unchanged as a final
   * field.
   */
  public NoInterpretationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView serviceCommand, ImageView serviceIcon, TextView serviceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceCommand = serviceCommand;
    this.serviceIcon = serviceIcon;
    this.serviceTitle = serviceTitle;
  }

  @NonNull
  public static NoInterpretationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoInterpretationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates no_interpretation_item and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<NoInterpretationItemBinding>inflateInternal(inflater, R.layout.no_interpretation_item, root, attachToRoot, component);
  }
}
