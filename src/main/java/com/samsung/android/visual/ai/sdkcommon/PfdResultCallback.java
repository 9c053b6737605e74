/*
 * Binder-style callback that reports errors, passes a ParcelFileDescriptor with an error flag, and
 * delivers string results with done and error flags.
 */
package com.samsung.android.visual.ai.sdkcommon;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;

public interface PfdResultCallback extends IInterface {
    public void onError(String error);

    public void onPfdCreation(ParcelFileDescriptor pfd, boolean isError);

    public void onResult(String result, boolean isDone, boolean isError);
}
