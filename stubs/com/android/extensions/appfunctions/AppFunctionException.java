// Stand-in for the platform app-functions extension library, which no registry serves: only the
// members the app-functions agent calls. No app function runs here: every call fails.
package com.android.extensions.appfunctions;

public class AppFunctionException extends Exception {
    public static final int ERROR_SYSTEM_ERROR = 2000;

    private final int errorCode;

    public AppFunctionException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
