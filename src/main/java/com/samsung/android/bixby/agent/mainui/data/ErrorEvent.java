/*
 * Bundles what is known about one failure: a display message, an exception message, an optional
 * typed error, a CES error code and the throwable.
 */
package com.samsung.android.bixby.agent.mainui.data;

import com.samsung.android.bixby.agent.ui.notification.BixbyError;

import java.util.Optional;

public class ErrorEvent {
    public final String mErrorMessage;
    public final String mExceptionMessage;
    public final BixbyError mBixbyError;
    public final String mCesErrorCode;
    public final Throwable mThrowable;

    public ErrorEvent(String errorMessage, String exceptionMessage, BixbyError bixbyError, String cesErrorCode, Throwable throwable) {
        mErrorMessage = errorMessage;
        mExceptionMessage = exceptionMessage;
        mBixbyError = bixbyError;
        mCesErrorCode = cesErrorCode;
        mThrowable = throwable;
    }

    public String getMessage() {
        return mErrorMessage;
    }

    public String getExceptionMessage() {
        return mExceptionMessage;
    }

    /**
     * Only the typed error is wrapped in Optional; the other getters can return null as passed in.
     */
    public Optional<BixbyError> getBixbyError() {
        return Optional.ofNullable(mBixbyError);
    }

    public String getCesErrorCode() {
        return mCesErrorCode;
    }

    public Throwable getThrowable() {
        return mThrowable;
    }

    @Override
    public String toString() {
        // Prints every field, with the throwable shown through its own toString.
        return "ErrorEvent{" +
                "mErrorMessage='" + mErrorMessage + '\'' +
                ", mExceptionMessage='" + mExceptionMessage + '\'' +
                ", mBixbyError=" + mBixbyError +
                ", mCesErrorCode='" + mCesErrorCode + '\'' +
                ", mThrowable=" + mThrowable +
                '}';
    }
}
