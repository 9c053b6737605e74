/*
 * Base binding for a labs list item, holding final references to the item layout, toggle switch,
 * icon, title and content texts. It declares no bindable variable, so callers set these views
 * directly.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.widget.CapsuleIconView;

public abstract class LabsItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final CapsuleIconView iconView;

  @NonNull
  public final TextView titleView;

  /**
   * Receives the views already resolved by the subclass, in the order layout, switch, content,
   * icon, title.
   */
  protected LabsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemLayout, SwitchCompat toggleSwitch, TextView contentView,
      CapsuleIconView iconView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.toggleSwitch = toggleSwitch;
    this.contentView = contentView;
    this.iconView = iconView;
    this.titleView = titleView;
  }
}
