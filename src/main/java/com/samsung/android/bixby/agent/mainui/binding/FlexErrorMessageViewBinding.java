/*
 * Abstract binding for the error message layout that exposes its ConstraintLayout root and two
 * text views, one for the message and one for the code. The inflate helpers resolve the concrete
 * subclass through inflateInternal, using this layout id.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;

public abstract class FlexErrorMessageViewBinding extends ViewDataBinding {
    public final TextView errorCode;

    public final TextView errorMessage;

    public final ConstraintLayout root;

    /**
     * Both text views have the same type, so a subclass that passes them in the wrong order would
     * swap message and code without any error.
     */
    protected FlexErrorMessageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout root, TextView errorMessage, TextView errorCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }

    public static FlexErrorMessageViewBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FlexErrorMessageViewBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the layout id mapping to a subclass of this type; any other mapping
        // throws ClassCastException.
        return (FlexErrorMessageViewBinding) ViewDataBinding.inflateInternal(inflater, LayoutResourceIds.flex_error_message_view,
                root, attachToRoot, component);
    }
}
