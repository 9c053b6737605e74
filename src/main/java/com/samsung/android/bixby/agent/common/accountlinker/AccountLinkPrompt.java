/*
 * Immutable value that pairs an account-link URL with the provider name shown for it; both fields
 * are final and set once.
 */
package com.samsung.android.bixby.agent.common.accountlinker;

public class AccountLinkPrompt {
    public final String url;
    public final String providerName;

    public AccountLinkPrompt(String url,
            String providerName,
            String providerId) {
        this.url = url;
        this.providerName = providerName;
    }

    public String getUrl() {
        return url;
    }

    public String getProviderName() {
        return providerName;
    }
}
