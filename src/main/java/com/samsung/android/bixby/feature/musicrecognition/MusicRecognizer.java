/*
 * Starts recognition for an optional player list and reports the result through the listener.
 */
package com.samsung.android.bixby.feature.musicrecognition;

import android.content.Context;

import java.util.ArrayList;

public interface MusicRecognizer {

    void recognize(Context context, ArrayList<String> playerList, RecognitionListener listener);
}
