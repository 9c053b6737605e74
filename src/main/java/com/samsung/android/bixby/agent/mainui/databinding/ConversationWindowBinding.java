/*
 * Abstract typed holder for the conversation_window layout, which places a conversation view
 * inside a swipe-to-dismiss frame. It also declares an abstract setter for an observable UI state.
 * inflate builds an instance from that layout, and the two view fields are fixed at construction.
 */
package com.samsung.android.bixby.agent.mainui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.wear.widget.SwipeDismissFrameLayout;

import com.samsung.android.bixby.agent.UiState;
import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.mainui.view.conversation.ConversationView;

public abstract class ConversationWindowBinding extends ViewDataBinding {
  @NonNull
  public final ConversationView conversationView;

  @NonNull
  public final SwipeDismissFrameLayout swipeDismissFrameLayout;

  /**
   * The frame is the layout's root, and the conversation view is its only other view with a field.
   */
  public ConversationWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConversationView conversationView, SwipeDismissFrameLayout swipeDismissFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationView = conversationView;
    this.swipeDismissFrameLayout = swipeDismissFrameLayout;
  }

  /**
   * Accepts null; what happens to the value is left to the subclass.
   */
  public abstract void setUiState(@Nullable ObservableField<UiState> uiState);

  @NonNull
  public static ConversationWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConversationWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates conversation_view's window layout, attaching it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ConversationWindowBinding>inflateInternal(inflater, R.layout.conversation_window, root, attachToRoot, component);
  }
}
