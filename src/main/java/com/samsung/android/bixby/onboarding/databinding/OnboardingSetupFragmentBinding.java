/*
 * Setup-screen binding base that exposes no view fields: the constructor passes only the binding
 * component, root and field count to ViewDataBinding.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OnboardingSetupFragmentBinding extends ViewDataBinding {

    public OnboardingSetupFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar setupProgress,
            TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
