/*
 * Base binding for a no-interpretation list item with two ImageViews and two TextViews.
 * CapsuleItemBinding extends it and fills the four fields by bindings-array slot. Instances come
 * from inflate, where the data binding library inflates the item layout and chooses the concrete
 * binding.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;

public abstract class FlexNoInterpretationItemBinding extends ViewDataBinding {

  public final ImageView iconView;

  public final TextView titleView;

  public final ImageView secondIconView;

  public final TextView captionView;

  /**
   * Fields are stored in parameter order, so a subclass must pass its views as iconView,
   * titleView, secondIconView, captionView.
   */
  protected FlexNoInterpretationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, TextView titleView, ImageView secondIconView,
      TextView captionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.secondIconView = secondIconView;
    this.captionView = captionView;
  }

  public static FlexNoInterpretationItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlexNoInterpretationItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Throws ClassCastException if the returned binding is not of this type.
    return (FlexNoInterpretationItemBinding) ViewDataBinding.inflateInternal(inflater,
        LayoutResourceIds.flex_no_interpretation_item, root, attachToRoot, component);
  }
}
