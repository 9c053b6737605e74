/*
 * Lists three stop reasons: API request, normal completion, or failure.
 */
package com.samsung.android.bixby.agent;

public enum StopReason {
    REQUESTED_BY_API,
    NORMAL_DONE,
    FAILURE
}
