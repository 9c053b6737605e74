/*
 * Lists the stages an account-link flow reports, including an error outcome.
 */
package com.samsung.android.bixby.agent.mainui.data;

public enum AccountLinkState {
    NONE,
    STARTED,
    COMPLETED,
    ERROR
}
