/*
 * Binder-style callback that reports either an error message or plain success.
 */
package com.samsung.android.visual.ai.sdkcommon;

import android.os.IInterface;

public interface ErrorSuccessCallback extends IInterface {
    public void onError(String error);

    public void onSuccess();
}
