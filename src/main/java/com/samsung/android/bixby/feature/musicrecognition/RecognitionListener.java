package com.samsung.android.bixby.feature.musicrecognition;

/**
 * Callback that receives the result string of a single recognition.
 */
public interface RecognitionListener {

    void onResult(String result);
}
