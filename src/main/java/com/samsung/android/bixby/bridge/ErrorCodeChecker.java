/*
 * Strategy that ErrorCheckerHolder asks whether a given error code string is recoverable.
 */
package com.samsung.android.bixby.bridge;

public interface ErrorCodeChecker {

    boolean isRecoverable(String errorCode);
}
