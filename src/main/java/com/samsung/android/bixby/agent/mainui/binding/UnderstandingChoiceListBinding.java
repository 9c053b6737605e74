/*
 * Base binding for the understanding choice list layout with a single LinearLayout field named
 * root. inflate delegates to the data binding library with the default component or one that is
 * supplied.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;

public abstract class UnderstandingChoiceListBinding extends ViewDataBinding {

  /**
   * In ChoiceListItemBinding this holds the choice_list view, not the outermost layout.
   */
  public final LinearLayout root;

  protected UnderstandingChoiceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public static UnderstandingChoiceListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnderstandingChoiceListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (UnderstandingChoiceListBinding) ViewDataBinding.inflateInternal(inflater,
        LayoutResourceIds.understanding_choice_list_layout, root, attachToRoot, component);
  }
}
