package com.samsung.android.sps.sdk;

/**
 * Inserting or reordering constants changes their ordinal values.
 */
public enum EnrollmentState {
    ENROLLED,
    NON_ENROLLED,
    SUSPENDED,
    EXPIRED,
    INCOMPLETE;
}
