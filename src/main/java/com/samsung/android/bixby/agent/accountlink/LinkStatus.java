/*
 * Outcomes that a link status check delivers to LinkStatusCallback.
 */
package com.samsung.android.bixby.agent.accountlink;

public enum LinkStatus {
    LINKED,
    DISCLAIMER_NEEDED,
    ERROR
}
