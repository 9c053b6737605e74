/*
 * Answers whether an error code is recoverable by asking one process-wide ErrorCodeChecker held in
 * a static field; until setProvider installs one, every code counts as not recoverable.
 */
package com.samsung.android.bixby.bridge;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorCheckerHolder {

    public static final ErrorCheckerHolder INSTANCE = new ErrorCheckerHolder();

    private static ErrorCodeChecker provider;

    private ErrorCheckerHolder() {
    }

    public static final void setProvider(final ErrorCodeChecker provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        ErrorCheckerHolder.provider = provider;
    }

    public static final boolean isRecoverableError(final String errorCode) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        // Reads the static field once so the null check and the call use the same checker.
        ErrorCodeChecker provider = ErrorCheckerHolder.provider;
        if (provider == null) {
            return false;
        }
        return provider.isRecoverable(errorCode);
    }
}
