/*
 * Binder-style callback that returns either a string result or an error with its reason.
 */
package com.samsung.android.visual.ai.sdkcommon;

import android.os.IInterface;

public interface TextResultCallback extends IInterface {
    public void onError(String error, String reason);

    public void onSuccess(String result);
}
