package com.samsung.android.bixby.onboarding.provision;

/**
 * Callback the terms binder runs when its next button is tapped.
 */
public interface NextClickListener {
    void onNextClicked();
}
