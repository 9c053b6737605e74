package com.samsung.android.bixby.common.util.exception;

import androidx.core.os.OperationCanceledException;

/**
 * The user backed out of a dialog. It is a cancellation, so screens that skip cancellations do not
 * report it as an error.
 */
public class UserStopException extends OperationCanceledException {
    public UserStopException(String message) {
        super(message);
    }
}
