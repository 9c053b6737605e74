/*
 * Abstract typed holder for the four views of the conversation_view layout: a logo view, a
 * scalable container, a multi-line streaming text view and the linear layout around that text.
 * Callers obtain an instance through inflate, which inflates that layout and lets the data binding
 * library choose the concrete binding class. The four fields are set once in the constructor and
 * never change.
 */
package com.samsung.android.bixby.agent.mainui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.commonui.conversationlogo.ConversationLogoView;
import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.mainui.view.widget.MultiLineStreamingTextView;

public abstract class ConversationViewBinding extends ViewDataBinding {
  @NonNull
  public final ConversationLogoView logoView;

  @NonNull
  public final RelativeLayout streamingScalableLayout;

  @NonNull
  public final MultiLineStreamingTextView streamingText;

  @NonNull
  public final LinearLayout streamingTextLayout;

  /**
   * Receives views that are already found in the layout and keeps them as final fields;
   * _localFieldCount goes to the superclass as the number of observed fields.
   */
  public ConversationViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConversationLogoView logoView, RelativeLayout streamingScalableLayout,
      MultiLineStreamingTextView streamingText, LinearLayout streamingTextLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoView = logoView;
    this.streamingScalableLayout = streamingScalableLayout;
    this.streamingText = streamingText;
    this.streamingTextLayout = streamingTextLayout;
  }

  @NonNull
  public static ConversationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConversationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; in both cases the returned
    // binding holds the views of the new layout.
    return ViewDataBinding.<ConversationViewBinding>inflateInternal(inflater, R.layout.conversation_view, root, attachToRoot, component);
  }
}
