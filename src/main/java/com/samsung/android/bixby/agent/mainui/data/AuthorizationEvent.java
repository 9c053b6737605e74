/*
 * Describes one authorization step to present: an OAuth prompt, an account-linking prompt, or a
 * bare account-link state change. Each constructor fixes the type string, so callers tell the
 * three sources apart through getAuthorizationType. Instances compare by value across all four
 * fields.
 */
package com.samsung.android.bixby.agent.mainui.data;

import com.samsung.android.bixby.agent.common.accountlinker.AccountLinkPrompt;
import com.tellerix.protos.viv.AuthorizationPrompt;

import java.util.Objects;

public class AuthorizationEvent {
    public final String mAuthorizationType;

    public final String mUrl;
    public final String mProviderName;
    public final AccountLinkState mAccountLinkState;

    /**
     * State-only event. Only ERROR gets a type string; NONE, STARTED and COMPLETED leave the type
     * null. URL and provider are always null here.
     */
    public AuthorizationEvent(AccountLinkState accountLinkState) {
        mAuthorizationType = accountLinkState == AccountLinkState.ERROR ?
                "authorization_linking_error" : null;
        mUrl = null;
        mProviderName = null;
        mAccountLinkState = accountLinkState;
    }

    /**
     * The prompt constructors copy URL and provider from the prompt and set the state to NONE, so
     * a prompt event carries no link progress.
     */
    public AuthorizationEvent(AuthorizationPrompt authorizationPrompt) {
        mAuthorizationType = "authorization_oauth";
        mUrl = authorizationPrompt.getUrl();
        mProviderName = authorizationPrompt.getProviderName();
        mAccountLinkState = AccountLinkState.NONE;
    }

    public AuthorizationEvent(AccountLinkPrompt accountLinkPrompt) {
        mAuthorizationType = "authorization_account_linking";
        mUrl = accountLinkPrompt.getUrl();
        mProviderName = accountLinkPrompt.getProviderName();
        mAccountLinkState = AccountLinkState.NONE;
    }

    public String getAuthorizationType() {
        return mAuthorizationType;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getProviderName() {
        return mProviderName;
    }

    public AccountLinkState getAccountLinkState() {
        return mAccountLinkState;
    }

    @Override
    public String toString() {
        return "AuthorizationEvent{" +
                "mAuthorizationType='" + mAuthorizationType + '\'' +
                ", mUrl='" + mUrl + '\'' +
                ", mProviderName='" + mProviderName + '\'' +
                ", mAccountLinkState=" + mAccountLinkState +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || o.getClass() != AuthorizationEvent.class)
            return false;
        AuthorizationEvent that = (AuthorizationEvent) o;
        // Compares every field null-tolerantly, with the enum state compared by identity.
        return Objects.equals(mAuthorizationType, that.mAuthorizationType) &&
                Objects.equals(mUrl, that.mUrl) &&
                Objects.equals(mProviderName, that.mProviderName) &&
                mAccountLinkState == that.mAccountLinkState;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mAuthorizationType, mUrl, mProviderName, mAccountLinkState);
    }
}
