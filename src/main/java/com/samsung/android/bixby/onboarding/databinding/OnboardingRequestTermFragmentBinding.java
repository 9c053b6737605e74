/*
 * Exposes the views of the terms-request screen as public final fields so calling code reaches
 * them directly instead of looking them up by id; OnboardingRequestTermFragmentBindingImpl below
 * fills them. The constructor hands the binding component, root and observable-field count to
 * ViewDataBinding, then stores ten of its thirteen view arguments, and the fields never change
 * afterwards.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.wear.widget.SwipeDismissFrameLayout;

public abstract class OnboardingRequestTermFragmentBinding extends ViewDataBinding {
    /**
     * A RelativeLayout row, separate from agreeToAllCheckbox; the implementation fills this from
     * slot 7 of its mapped view array and the checkbox from slot 8.
     */
    @NonNull
    public final RelativeLayout agreeToAll;

    @NonNull
    public final AppCompatCheckBox agreeToAllCheckbox;

    @NonNull
    public final TextView consentDescription;

    @NonNull
    public final TextView mandatoryDescription;

    @NonNull
    public final AppCompatButton negativeButton;

    @NonNull
    public final TextView optionalTermsDescription;

    @NonNull
    public final AppCompatButton positiveButton;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Receives slot 0 of the mapped array, which holds the layout's root view, so this field is
     * the root itself.
     */
    @NonNull
    public final SwipeDismissFrameLayout swipeDismissFrameLayout;

    @NonNull
    public final RecyclerView terms;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the implementation
     * passes 0. Views arrive in parameter order, not in slot order.
     */
    public OnboardingRequestTermFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout agreeToAll,
            AppCompatCheckBox agreeToAllCheckbox,
            TextView agreeToAllTitle,
            TextView consentDescription,
            TextView mandatoryDescription,
            AppCompatButton negativeButton,
            TextView optionalTermsDescription,
            AppCompatButton positiveButton,
            ProgressBar progressBar,
            SwipeDismissFrameLayout swipeDismissFrameLayout,
            RecyclerView terms,
            LinearLayout termsContainer,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeToAll = agreeToAll;
        this.agreeToAllCheckbox = agreeToAllCheckbox;
        this.consentDescription = consentDescription;
        this.mandatoryDescription = mandatoryDescription;
        this.negativeButton = negativeButton;
        this.optionalTermsDescription = optionalTermsDescription;
        this.positiveButton = positiveButton;
        this.progressBar = progressBar;
        this.swipeDismissFrameLayout = swipeDismissFrameLayout;
        this.terms = terms;
    }
}
