/*
 * Abstract data binding for the action-center layout, holding its root frame and the three views
 * placed under it. The inflate methods inflate LayoutResources.action_center_view_layout through
 * ViewDataBinding.inflateInternal and cast the result. The concrete binding returned for that
 * layout supplies the views to the constructor.
 */
package com.samsung.android.bixby.agent.commonui.discover;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.commonui.LayoutResources;

public abstract class ActionCenterViewBinding extends ViewDataBinding {
    /**
     * Maps to the view with id content, which sits inside the scroll container.
     */
    public final LinearLayout content;
    public final LinearLayout contentContainer;
    public final HorizontalScrollView contentScroll;
    public final FrameLayout root;

    /**
     * The concrete binding passes the views in this parameter order, which differs from the order
     * the fields are declared in.
     */
    protected ActionCenterViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      FrameLayout root,
                                      LinearLayout content, LinearLayout contentContainer,
                                      HorizontalScrollView contentScroll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.content = content;
        this.contentContainer = contentContainer;
        this.contentScroll = contentScroll;
    }

    /**
     * Uses the globally set default DataBindingComponent, which may be null when none has been
     * set.
     */
    public static ActionCenterViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActionCenterViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the binding class registered for action_center_view_layout
        // extends this type.
        return (ActionCenterViewBinding) inflateInternal(inflater, LayoutResources.action_center_view_layout, root, attachToRoot, component);
    }
}
