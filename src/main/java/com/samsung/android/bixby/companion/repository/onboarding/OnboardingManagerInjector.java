/*
 * Assigns the repository field of an already built OnboardingManager, and that field stays null
 * until this runs.
 */
package com.samsung.android.bixby.companion.repository.onboarding;

import dagger.Lazy;

public final class OnboardingManagerInjector {
    public static void injectRepository(OnboardingManager onboardingManager, Lazy<OnboardingRepository> repository) {
        onboardingManager.repository = repository;
    }
}
