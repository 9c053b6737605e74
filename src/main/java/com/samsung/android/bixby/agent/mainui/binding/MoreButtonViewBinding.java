/*
 * Abstract binding for the more-button layout whose only exposed view is its FrameLayout root. The
 * inflate helpers resolve the concrete subclass through inflateInternal, using the more-button
 * layout id.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;

public abstract class MoreButtonViewBinding extends ViewDataBinding {
    /**
     * The layout's outer FrameLayout, as passed by the subclass after mapping.
     */
    public final FrameLayout root;

    protected MoreButtonViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }

    public static MoreButtonViewBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MoreButtonViewBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the layout id mapping to a subclass of this type; any other mapping
        // throws ClassCastException.
        return (MoreButtonViewBinding) ViewDataBinding.inflateInternal(inflater, LayoutResourceIds.more_button_view_layout, root, attachToRoot, component);
    }
}
