package com.samsung.android.bixby.onboarding.provision;

/**
 * Results the request-term presenter reports to its screen.
 */
public interface RequestTermView {
    void onRetrieveResult(boolean success);

    void onRegistrationResult(boolean success);

    void onTokenFailed();
}
