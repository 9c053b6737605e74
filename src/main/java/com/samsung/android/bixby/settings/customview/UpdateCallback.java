/*
 * Callback that reports update progress as an int status and then reports completion.
 */
package com.samsung.android.bixby.settings.customview;

public interface UpdateCallback {
    void onUpdateFinished();
    void onUpdateProgress(int status);
}
