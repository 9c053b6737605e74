/*
 * Assigns the public preferences field of an existing OnboardingRepository, and the factory calls
 * it right after the constructor.
 */
package com.samsung.android.bixby.companion.repository.onboarding;

import com.samsung.android.bixby.companion.repository.onboarding.preferences.OnboardingPreferences;

import dagger.Lazy;

public final class OnboardingRepositoryInjector {
    public static void injectPreferences(OnboardingRepository onboardingRepository, Lazy<OnboardingPreferences> preferences) {
        onboardingRepository.preferences = preferences;
    }
}
