/*
 * Abstract binding that exposes an icon ImageView and a TextView as final fields, both passed in
 * once by a subclass constructor.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView text;

  protected IconTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
  }
}
