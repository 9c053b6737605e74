/*
 * Abstract data-binding base for the action button layout that exposes its text view as a final
 * field. Subclasses supply the view through the constructor. The inflate helpers pass the layout
 * id to ViewDataBinding.inflateInternal, which creates the concrete binding and returns it cast to
 * this type.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;

public abstract class ActionButtonViewBinding extends ViewDataBinding {
    public final TextView button;

    protected ActionButtonViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public static ActionButtonViewBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // The three-argument form uses the default component registered with DataBindingUtil, so
        // callers that have no custom component get that one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActionButtonViewBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the layout id mapping to a subclass of this type; any other mapping
        // throws ClassCastException.
        return (ActionButtonViewBinding) ViewDataBinding.inflateInternal(inflater, LayoutResourceIds.action_button_view_layout, root, attachToRoot, component);
    }
}
