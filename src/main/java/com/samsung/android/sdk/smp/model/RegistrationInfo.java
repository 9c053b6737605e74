/*
 * Immutable value holding a token, a retry count and a creation time, all fixed by the constructor
 * and read through getToken.
 */
package com.samsung.android.sdk.smp.model;

public class RegistrationInfo {
    private final String token;
    private final int retryCount;
    private final long createdAt;

    public RegistrationInfo(String token, int retryCount, long createdAt) {
        this.token = token;
        this.retryCount = retryCount;
        this.createdAt = createdAt;
    }

    public String getToken() {
        return token;
    }
}
