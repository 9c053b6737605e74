/*
 * Base binding for the capsule dialog layout, with a root LinearLayout and two TextViews that
 * concrete subclasses fill from the inflated hierarchy. Callers get an instance through inflate,
 * which passes the layout resource to the data binding library and casts the binding it returns to
 * this type.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;

public abstract class CapsuleDialogBinding extends ViewDataBinding {

  public final LinearLayout root;

  public final TextView titleView;

  public final TextView subtitleView;

  protected CapsuleDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public static CapsuleDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), which is null unless a default
    // component has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CapsuleDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the layout yields a binding class outside this
    // hierarchy.
    return (CapsuleDialogBinding) ViewDataBinding.inflateInternal(inflater,
        LayoutResourceIds.capsule_dialog_view, root, attachToRoot, component);
  }
}
