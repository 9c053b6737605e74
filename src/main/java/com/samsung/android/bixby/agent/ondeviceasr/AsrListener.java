/*
 * Callbacks that receive recognition output: partial and final results, a one-shot rejection
 * signal, coded errors and log data, with a Runnable passed alongside the final result.
 */
package com.samsung.android.bixby.agent.ondeviceasr;

import android.content.Context;
import android.os.Bundle;

import com.samsung.phoebus.recognizer.AsrResult;

import java.util.Map;

public interface AsrListener {

    void onResult(AsrResult sttData);

    void onRejection();

    void onFinalResult(boolean isRejected, boolean hasContent, Map<String,String> clmList, Runnable callback);

    void onError(int errorCode, String errText);

    void onLogInfo(Context context, boolean isRejected, Bundle logData);

}
