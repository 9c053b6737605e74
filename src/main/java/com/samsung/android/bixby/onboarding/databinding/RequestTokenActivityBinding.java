/*
 * Activity binding base whose constructor takes a progress bar and passes only the binding
 * component, root and field count to ViewDataBinding.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class RequestTokenActivityBinding extends ViewDataBinding {
    public RequestTokenActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
