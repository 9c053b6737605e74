/*
 * Data holder for privacy policy agreement status: the agreed and latest versions, the agreement
 * URL and a state.
 */
package com.samsung.android.sdk.smartthings.companionservice.entity;

import androidx.annotation.Keep;

@Keep
public final class PrivacyPolicy {
    public String agreedVersion;
    public String agreementUrl;
    public String latestVersion;
    /**
     * Defaults to UNKNOWN, so a new object has a non-null state.
     */
    public PrivacyPolicyState privacyPolicyState = PrivacyPolicyState.UNKNOWN;

    @Keep
    public enum PrivacyPolicyState {
        DISAGREED,
        AGREED,
        AGREED_BUT_NOT_LATEST,
        UNKNOWN
    }
}
