/*
 * Declares a single-method callback through which implementers receive one string result.
 */
package com.samsung.android.bixby.feature.musicrecognition;

public interface OnResultListener {
    void onResult(String result);
}
