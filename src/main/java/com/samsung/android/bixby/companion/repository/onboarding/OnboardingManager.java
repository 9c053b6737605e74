/*
 * Holds a Context and a lazy OnboardingRepository, which is assigned after construction, so it is
 * null inside the constructor.
 */
package com.samsung.android.bixby.companion.repository.onboarding;

import android.content.Context;

import dagger.Lazy;

public class OnboardingManager {
    private Context context;

    Lazy<OnboardingRepository> repository;

    public OnboardingManager(Context context) {
        this.context = context;
    }
}
