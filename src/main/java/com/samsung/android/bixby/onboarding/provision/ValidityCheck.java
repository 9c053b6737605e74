/*
 * Declares one boolean check reporting whether an implementer is ready.
 */
package com.samsung.android.bixby.onboarding.provision;

public interface ValidityCheck {
    boolean isReady();
}
