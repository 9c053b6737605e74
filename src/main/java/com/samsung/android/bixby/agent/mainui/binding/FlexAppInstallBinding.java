/*
 * Base binding for the app install layout, with a ConstraintLayout root, a ProgressBar and a
 * TextView for subclasses to supply. inflate passes the layout resource to the data binding
 * library and casts the binding it returns to this type.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;

public abstract class FlexAppInstallBinding extends ViewDataBinding {

  public final ConstraintLayout root;

  public final ProgressBar progressBar;

  public final TextView textView;

  protected FlexAppInstallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ProgressBar progressBar, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.progressBar = progressBar;
    this.textView = textView;
  }

  public static FlexAppInstallBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlexAppInstallBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false the inflated view is not added to root, and root then only supplies
    // layout parameters.
    return (FlexAppInstallBinding) ViewDataBinding.inflateInternal(inflater,
        LayoutResourceIds.flex_app_install_layout, root, attachToRoot, component);
  }
}
