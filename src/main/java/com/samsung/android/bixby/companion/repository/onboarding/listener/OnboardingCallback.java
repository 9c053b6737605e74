/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.samsung.android.bixby.companion.repository.onboarding.listener;

public interface OnboardingCallback {
}
