/*
 * Holds the views of a hint layout, two LinearLayout containers and a hint TextView, as public
 * final fields that a subclass sets once. The static inflate methods inflate flex_hint_view and
 * return the binding the library creates for it; the shorter overload falls back to the default
 * component.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;

public abstract class FlexHintViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout hintContainer;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final TextView hintText;

    protected FlexHintViewBinding(Object bindingComponent, View root, int localFieldCount
  , LinearLayout hintContainer
  , LinearLayout contentContainer
  , TextView hintText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.hintContainer = hintContainer;
        this.contentContainer = contentContainer;
        this.hintText = hintText;
    }

    @NonNull
    public static FlexHintViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FlexHintViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater: when it is false, root only supplies layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, LayoutResourceIds.flex_hint_view, root, attachToRoot, component);
    }
}
