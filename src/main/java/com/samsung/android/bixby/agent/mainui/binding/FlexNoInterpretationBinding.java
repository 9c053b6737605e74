/*
 * Base binding for the no-interpretation layout, exposing a CardView, a content LinearLayout, a
 * ScrollView and a TextView as final fields set once in the constructor. inflate gets the layout
 * through the data binding library and uses the default component unless the deprecated overload
 * supplies one.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;

public abstract class FlexNoInterpretationBinding extends ViewDataBinding {

  public final CardView card;

  public final LinearLayout content;

  public final ScrollView scrollView;

  public final TextView textView;

  protected FlexNoInterpretationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, LinearLayout content, ScrollView scrollView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.content = content;
    this.scrollView = scrollView;
    this.textView = textView;
  }

  public static FlexNoInterpretationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlexNoInterpretationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the resource maps to a binding class outside this
    // hierarchy.
    return (FlexNoInterpretationBinding) ViewDataBinding.inflateInternal(inflater,
        LayoutResourceIds.flex_no_interpretation_layout, root, attachToRoot, component);
  }
}
