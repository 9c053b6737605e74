/*
 * Decides whether an error code is recoverable by returning ResetHelper.applyResetResult for it,
 * after rejecting a null code.
 */
package com.samsung.android.bixby.agent.app;

import com.samsung.android.bixby.agent.common.reset.ResetHelper;
import com.samsung.android.bixby.bridge.ErrorCodeChecker;

import kotlin.jvm.internal.Intrinsics;

public final class ResetErrorHandler implements ErrorCodeChecker {
    @Override
    public boolean isRecoverable(String errorCode) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        return ResetHelper.applyResetResult(errorCode);
    }
}
