/*
 * Declares the conversation window's binding: a protected BixbyWindow variable plus public final
 * references to five views, set once through the constructor. Callers create it with the static
 * inflate methods, which inflate the conversation_window layout and return the binding the library
 * built for it. setWindow supplies the window that the layout binds to, and its implementation
 * lives in ConversationWindowBindingImpl.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.view.conversation.ConversationView;
import com.samsung.android.bixby.agent.mainui.view.conversation.PseudoStatusBar;
import com.samsung.android.bixby.agent.mainui.view.wakeupless.WakeupLessCommandView;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;

public abstract class ConversationWindowBinding extends ViewDataBinding {
    /**
     * The variable the layout binds. It is written only through setWindow and may be null.
     */
    protected BixbyWindow window;
    @NonNull
    public final ConversationView conversationView;
    @NonNull
    public final RelativeLayout coverFilterLayout;
    @NonNull
    public final FrameLayout flexibleBg;
    @NonNull
    public final PseudoStatusBar pseudoStatusBar;
    @NonNull
    public final WakeupLessCommandView wakeupLessCommandView;

    /**
     * Each parameter goes to the field of the same name, so the order of the assignments below has
     * no effect.
     */
    protected ConversationWindowBinding(Object bindingComponent, View root, int localFieldCount
  , ConversationView conversationView
  , RelativeLayout coverFilterLayout
  , FrameLayout flexibleBg
  , PseudoStatusBar pseudoStatusBar
  , WakeupLessCommandView wakeupLessCommandView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.conversationView = conversationView;
        this.flexibleBg = flexibleBg;
        this.coverFilterLayout = coverFilterLayout;
        this.pseudoStatusBar = pseudoStatusBar;
        this.wakeupLessCommandView = wakeupLessCommandView;
    }

    /**
     * ConversationWindowBindingImpl stores the window, marks it dirty and schedules a rebind; null
     * is accepted.
     */
    public abstract void setWindow(@Nullable BixbyWindow window);

    @NonNull
    public static ConversationWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's app-wide default DataBindingComponent, which is null if none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConversationWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates conversation_window under root; when attachToRoot is false, root only supplies
        // layout parameters. The library picks the binding class for the layout, and the result is
        // returned as this type.
        return ViewDataBinding.inflateInternal(inflater, LayoutResourceIds.conversation_window, root, attachToRoot, component);
    }
}
