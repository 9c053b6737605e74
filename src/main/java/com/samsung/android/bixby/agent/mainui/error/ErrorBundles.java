/*
 * Builds and reads the argument bundle for ErrorMessageView, which holds a message and a numeric
 * error code.
 */
package com.samsung.android.bixby.agent.mainui.error;

import android.os.Bundle;

class ErrorBundles {

    private static final String KEY_MESSAGE = "key_message";
    private static final String KEY_COVER_MESSAGE = "cover_message";
    private static final String KEY_ERROR_CODE = "key_error_code";

    static int getErrorCode(Bundle bundle) {
        // Integer.MIN_VALUE stands for "no code"; ErrorMessageView hides the code line when it
        // reads this value.
        if (bundle == null) return Integer.MIN_VALUE;
        return bundle.getInt(KEY_ERROR_CODE, Integer.MIN_VALUE);
    }

    static String getMessage(Bundle bundle) {
        if (bundle == null) return "";
        return bundle.getString(KEY_MESSAGE, "");
    }

    static Bundle createArguments(int errorCode, String message) {
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        // The same message is stored under a second key.
        args.putString(KEY_COVER_MESSAGE, message);
        args.putInt(KEY_ERROR_CODE, errorCode);
        return args;
    }
}
