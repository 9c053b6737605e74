/*
 * Abstract typed holder for the message_main layout: an action panel, an icon, a message text, an
 * error-code text and the swipe-to-dismiss root. Instead of inflating, it attaches to a view tree
 * that already exists: bind asks the library for the binding of the message_main layout id on the
 * given root. The five fields are set once in the constructor.
 */
package com.samsung.android.bixby.agent.mainui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.wear.widget.SwipeDismissFrameLayout;

import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterView;

public abstract class MessageMainBinding extends ViewDataBinding {
  @NonNull
  public final ActionCenterView actionCenter;

  @NonNull
  public final TextView errorCodeTextView;

  @NonNull
  public final ImageView messageIconView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final SwipeDismissFrameLayout swipeDismissFrameLayout;

  /**
   * Stores each view it keeps as a final field; _localFieldCount goes to the superclass as the
   * number of observed fields.
   */
  public MessageMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionCenterView actionCenter, TextView errorCodeTextView, ImageView messageIconView,
      TextView messageTextView, RelativeLayout streamingScalableLayout,
      SwipeDismissFrameLayout swipeDismissFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCenter = actionCenter;
    this.errorCodeTextView = errorCodeTextView;
    this.messageIconView = messageIconView;
    this.messageTextView = messageTextView;
    this.swipeDismissFrameLayout = swipeDismissFrameLayout;
  }

  @NonNull
  @Deprecated
  public static MessageMainBinding bind(@NonNull View root, @Nullable Object component) {
    // The library picks the concrete class from the layout id and the view, and the cast assumes
    // the result is a MessageMainBinding.
    return (MessageMainBinding)bind(component, root, R.layout.message_main);
  }

  @Nullable
  public static MessageMainBinding bind(@NonNull View root) {
    // Delegates with the default component, which may be null when none has been set.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }
}
