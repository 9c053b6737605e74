/*
 * Result of an enrollment-status query: a success flag and a numeric status code.
 */
package com.samsung.android.bixby.framework.manager;

public interface WakeUpStatus {
    boolean isSuccess();
    int getStatusCode();
}
