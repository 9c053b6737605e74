/*
 * Matches two 403 result codes, comparing the code only and ignoring the message, and recovers
 * through ResetHelper.
 */
package com.samsung.android.bixby.agent.data.common.network.factory.exception;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.reset.ResetHelper;

import java.util.Arrays;
import java.util.List;

import org.reactivestreams.Publisher;

public class DeleteBixbyException extends BaseException {

    public DeleteBixbyException() {
        super();
    }

    public DeleteBixbyException(String errorCode, String message) {
        super(errorCode, message);
    }

    public final List<String> getErrorCodes() {
        return Arrays.asList(
                "API.BXB_1015.403",
                "API.BXB_1014.403"
        );
    }

    @Override
    public boolean isMatch(String errorCode, String message) {
        return getErrorCodes().contains(errorCode);
    }

    @Override
    public BaseException create(String errorCode, String message) {
        Log.Repository.i("DeleteBixbyException", "create()");
        return new DeleteBixbyException(errorCode, message);
    }

    @Override
    public Publisher createHandler() {
        Log.Repository.i("DeleteBixbyException", "createHandler()");
        // When applyResetResult returns true the handler only completes, so the call ends with no
        // error and no retry. Otherwise it first signals this exception, so the call fails with
        // it.
        return subscriber -> {
            if (!ResetHelper.applyResetResult(getErrorCode())) {
                subscriber.onError(this);
            }
            subscriber.onComplete();
        };
    }
}
