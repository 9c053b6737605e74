/*
 * Base binding for the understanding choice item layout, with an ImageView, a RelativeLayout
 * container, two TextViews and a content LinearLayout. ChoiceItemWithLineBinding extends it.
 * Instances come from inflate, where the data binding library inflates the layout and the result
 * is cast to this type.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;

public abstract class UnderstandingChoiceItemBinding extends ViewDataBinding {

  public final ImageView imageView;

  public final RelativeLayout container;

  public final TextView titleView;

  public final LinearLayout contentLayout;

  public final TextView subtitleView;

  /**
   * Stores its parameters in order, so subclasses must pass imageView, container, titleView,
   * contentLayout and subtitleView in that sequence.
   */
  protected UnderstandingChoiceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, RelativeLayout container, TextView titleView,
      LinearLayout contentLayout, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.container = container;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.subtitleView = subtitleView;
  }

  public static UnderstandingChoiceItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnderstandingChoiceItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the resource yields another binding class.
    return (UnderstandingChoiceItemBinding) ViewDataBinding.inflateInternal(inflater,
        LayoutResourceIds.understanding_choice_item_layout, root, attachToRoot, component);
  }
}
