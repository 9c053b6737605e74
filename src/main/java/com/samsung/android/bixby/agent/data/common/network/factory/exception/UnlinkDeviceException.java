/*
 * Matches only API.BXB_1016.403 and handles it by applying the reset result for that code and then
 * completing. The request ends without an error and is not retried, whatever ResetHelper returns.
 */
package com.samsung.android.bixby.agent.data.common.network.factory.exception;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.reset.ResetHelper;

import org.reactivestreams.Publisher;

public class UnlinkDeviceException extends BaseException {

    public UnlinkDeviceException() {
        super();
    }

    public UnlinkDeviceException(String errorCode, String message) {
        super(errorCode, message);
    }

    @Override
    public boolean isMatch(String errorCode, String message) {
        return ("API.BXB_1016.403".equals(errorCode));
    }

    @Override
    public BaseException create(String errorCode, String message) {
        Log.Repository.i("UnlinkDeviceException", "create()");
        return new UnlinkDeviceException(errorCode, message);
    }

    @Override
    public Publisher createHandler() {
        Log.Repository.i("UnlinkDeviceException", "createHandler()");
        return subscriber -> {
            // The code is passed as a literal rather than through getErrorCode(), which holds the
            // same value for any instance built from a match.
            ResetHelper.applyResetResult("API.BXB_1016.403");
            subscriber.onComplete();
        };
    }
}
