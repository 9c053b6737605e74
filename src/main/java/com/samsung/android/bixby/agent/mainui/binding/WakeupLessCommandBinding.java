/*
 * Base of the bindings for LayoutResourceIds.wakeupless_command_view. It holds the five views that
 * the concrete subclass locates and offers inflate and bind factories. The shorter overloads pass
 * DataBindingUtil's default component to the deprecated ones that take an explicit component.
 * Every path therefore ends in inflateInternal or ViewDataBinding.bind with the same layout id.
 * The fields are final and filled once in the constructor.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;

/**
 * Base for bindings of the wake-up-less command layout: the greeting animation, the logo and the
 * hint bubble.
 */
public abstract class WakeupLessCommandBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout commandViewLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LottieAnimationView greetingView;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final LottieAnimationView logoView;

    /**
     * Passes the component, root and observable-field count upward and stores the views in the
     * order the subclass gives them; the subclass decides which located view lands in which field.
     */
    protected WakeupLessCommandBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout commandViewLayout, LinearLayout contentLayout, LottieAnimationView greetingView
        , TextView hintText, LottieAnimationView logoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commandViewLayout = commandViewLayout;
        this.contentLayout = contentLayout;
        this.greetingView = greetingView;
        this.hintText = hintText;
        this.logoView = logoView;
    }

    @NonNull
    public static WakeupLessCommandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with DataBindingUtil's default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WakeupLessCommandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated views to root; the component is passed through as
        // the caller gave it, null included.
        return ViewDataBinding.<WakeupLessCommandBinding>inflateInternal(inflater,
                LayoutResourceIds.wakeupless_command_view, root, attachToRoot, component);
    }

    public static WakeupLessCommandBinding bind(@NonNull View view) {
        // Delegates to the component-taking overload with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WakeupLessCommandBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view coming from wakeupless_command_view; the layout id selects which
        // binding class is built.
        return (WakeupLessCommandBinding) bind(component, view, LayoutResourceIds.wakeupless_command_view);
    }
}
