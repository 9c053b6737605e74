/*
 * Base binding for the cover message window layout, exposing its message TextView and FrameLayout
 * container and holding a BixbyWindow variable that subclasses set. It binds a view that is
 * already inflated, through ViewDataBinding.bind with the layout resource, rather than inflating
 * one.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;

public abstract class CoverMessageWindowBinding extends ViewDataBinding {

  public final TextView messageText;

  public final FrameLayout container;

  /**
   * Written by setWindow and read in the subclass's bind pass.
   */
  protected BixbyWindow window;

  protected CoverMessageWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.container = container;
  }

  public static CoverMessageWindowBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoverMessageWindowBinding bind(View view, Object component) {
    return (CoverMessageWindowBinding) ViewDataBinding.bind(component, view,
        LayoutResourceIds.cover_message_window_layout);
  }

  public abstract void setWindow(BixbyWindow window);
}
