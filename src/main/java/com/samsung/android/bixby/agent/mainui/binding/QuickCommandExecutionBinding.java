/*
 * Declares the four views of the quick command execution layout as final fields that a generated
 * subclass fills once through the constructor. inflate creates the layout and bind wraps a view
 * that is already inflated. Each passes flex_quick_command_ui and the default component to the
 * data binding library.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;

/**
 * Base type of the quick command execution layout (flex_quick_command_ui) that the capsule window
 * includes: the progress row with the command and progress texts, and the cancel layout.
 */
public abstract class QuickCommandExecutionBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout cancelLayout;
    @NonNull
    public final TextView executionText;
    @NonNull
    public final RelativeLayout progressLayout;
    @NonNull
    public final TextView progressText;

    /**
     * The parameters come in the order cancel layout, execution text, progress layout, progress
     * text. This is not the layout's id order, so a subclass must reorder its slots to match.
     */
    protected QuickCommandExecutionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout cancelLayout, TextView executionText, RelativeLayout progressLayout, TextView progressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelLayout = cancelLayout;
        this.executionText = executionText;
        this.progressLayout = progressLayout;
        this.progressText = progressText;
    }

    public static QuickCommandExecutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot controls whether the inflated root is added to root.
        return ViewDataBinding.<QuickCommandExecutionBinding>inflateInternal(inflater, LayoutResourceIds.flex_quick_command_ui, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static QuickCommandExecutionBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from flex_quick_command_ui.
        return (QuickCommandExecutionBinding) bind(DataBindingUtil.getDefaultComponent(), view, LayoutResourceIds.flex_quick_command_ui);
    }
}
