/*
 * Exposes the welcome screen's next button and title as public final fields; the constructor
 * forwards binding component, root and field count to ViewDataBinding, then stores both views.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OnboardingWelcomeFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton next;

    @NonNull
    public final TextView title;

    public OnboardingWelcomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton next,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.next = next;
        this.title = title;
    }
}
