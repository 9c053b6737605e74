/*
 * Maps a failure code of the kind RequestSender puts in ApiResult to a failed ResultBundle holding
 * an error code string and a message; every branch returns success false.
 */
package com.samsung.android.sdk.smp.network.request;

import android.os.Bundle;

import com.samsung.android.sdk.smp.ResultBundle;

public class ErrorResults {
    public static ResultBundle errorResult(int errorCode, String errorMessage) {
        Bundle bundle = new Bundle();
        // Codes under 1000 are HTTP statuses from a server error, and this is the only branch that
        // keeps errorMessage; for example 1004 from a full disk falls to the last else and yields
        // SMP_0401.
        if (errorCode < 1000) {
            bundle.putString("error_code", "SMP_0501");
            bundle.putString("error_message", "Internal server error - " + errorMessage);
            return new ResultBundle(false, bundle);
        } else if (errorCode == 1002 || errorCode == 1003 || errorCode == 1010) {
            bundle.putString("error_code", "SMP_0301");
            bundle.putString("error_message", "Network is not available");
            return new ResultBundle(false, bundle);
        } else {
            if (errorCode != 1015) {
                bundle.putString("error_code", "SMP_0401");
                bundle.putString("error_message", "Internal error");
            } else {
                bundle.putString("error_code", "SMP_0502");
                bundle.putString("error_message", "Invalid server response");
            }
            return new ResultBundle(false, bundle);
        }
    }
}
