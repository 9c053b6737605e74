package com.samsung.android.bixby.companion.repository.onboarding.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class OnboardingPreferences {
    private SharedPreferences preferences;

    public OnboardingPreferences(Context context) {
        // Changing this name opens a different file, and values saved
        // earlier are no longer seen.
        preferences = context.getSharedPreferences("preference_bixby_onboarding_provision", Context.MODE_PRIVATE);
    }
}
