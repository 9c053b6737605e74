/*
 * Abstract binding for the conversation driver layout that exposes its icon and hint text. inflate
 * is the entry point: it takes the default DataBindingComponent and inflates
 * conversation_driver_view_layout through ViewDataBinding.inflateInternal, which returns the
 * concrete binding for that layout.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;

public abstract class ConversationDriverBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView hintText;

    protected ConversationDriverBinding(Object bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView hintText) {
        super(bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.hintText = hintText;
    }

    public static ConversationDriverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot has the usual LayoutInflater meaning: when it is false, root supplies
        // layout parameters but does not receive the view.
        return bind(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConversationDriverBinding bind(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Despite its name, this method inflates a new view rather than binding an existing one.
        return (ConversationDriverBinding) ViewDataBinding.inflateInternal(inflater, LayoutResourceIds.conversation_driver_view_layout, root, attachToRoot, component);
    }
}
