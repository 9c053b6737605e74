/*
 * Copies the SimplifiedTermsView attribute array and its legalIcon and descriptionTextSize indexes
 * out of R into constants; the private constructor keeps the class from being instantiated.
 */
package com.samsung.android.bixby.onboarding;

/**
 * Styleable attribute ids of the onboarding widgets, beside OnboardingStyles.
 */
public final class OnboardingStyleables {
    public static final int[] SimplifiedTermsView = R.styleable.SimplifiedTermsView;
    public static final int SimplifiedTermsView_legalIcon = R.styleable.SimplifiedTermsView_legalIcon;
    public static final int SimplifiedTermsView_descriptionTextSize = R.styleable.SimplifiedTermsView_descriptionTextSize;

    private OnboardingStyleables() {
    }
}
