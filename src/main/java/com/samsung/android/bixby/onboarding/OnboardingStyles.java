package com.samsung.android.bixby.onboarding;

/**
 * Style ids the onboarding widgets set by name, as the other onboarding id classes hold theirs.
 */
public final class OnboardingStyles {
    public static final int onboarding_base_new_toolbar_title_text = R.style.onboarding_base_new_toolbar_title_text;
    public static final int roboto_medium = R.style.roboto_medium;
    public static final int roboto_regular = R.style.roboto_regular;

    private OnboardingStyles() {
    }
}
