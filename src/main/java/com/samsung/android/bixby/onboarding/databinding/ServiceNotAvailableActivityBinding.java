/*
 * Gives the service-unavailable screen typed access to its message text and OK button, and
 * inflates its layout through the data-binding runtime; the concrete subclass supplies the views.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.onboarding.R;

public abstract class ServiceNotAvailableActivityBinding extends ViewDataBinding {

    @NonNull
    public final TextView message;
    @NonNull
    public final AppCompatButton okButton;

    /**
     * The local field count goes on to ViewDataBinding, and the two views arrive already resolved
     * from the inflated tree.
     */
    public ServiceNotAvailableActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView message, AppCompatButton okButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.message = message;
        this.okButton = okButton;
    }

    @NonNull
    public static ServiceNotAvailableActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Falls back to the default binding component registered with DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ServiceNotAvailableActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller decides where the returned
        // root view goes.
        return ViewDataBinding.<ServiceNotAvailableActivityBinding>inflateInternal(
                inflater, R.layout.service_not_available_activity, null, false, bindingComponent);
    }
}
