/*
 * Linking state of a content provider, as derived from the status check.
 */
package com.samsung.android.bixby.agent.common.accountlinker;

public enum AccountLinkerContract$CpLinkingStatus {
    LINKED,
    DISCLAIMER_NEEDED,
    ERROR
}
