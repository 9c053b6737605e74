/*
 * Provides an OnDeviceNlStreamObserver that ignores all its arguments and writes one info line to
 * the Android log per callback, tagged with the class name. It suits places where an observer is
 * required but no handling is wanted.
 */
package com.samsung.android.bixby.agent.ondevice.stream;

import android.util.Log;

import com.samsung.android.phoebus.action.DmInfo;
import com.tellerix.protos.viv.VivResponse;

/**
 * Observer that only logs each callback.
 */
public class DefaultOnDeviceNlStreamObserver implements OnDeviceNlStreamObserver {

    @Override
    public void onCancel(String reason) {
        Log.i("DefaultOnDeviceNlStreamObserver", "onCancel");
    }

    @Override
    public void setStream(OnDeviceNlStream stream) {
        // The stream is not kept, so this observer cannot send on it or cancel it.
        Log.i("DefaultOnDeviceNlStreamObserver", "setStream");
    }

    @Override
    public void onComplete() {
        Log.i("DefaultOnDeviceNlStreamObserver", "onComplete");

    }

    @Override
    public void onDmInfoReceived(DmInfo dmInfo) {
        Log.i("DefaultOnDeviceNlStreamObserver", "onDmInfoReceived");

    }

    @Override
    public void onError(Throwable t) {
        Log.i("DefaultOnDeviceNlStreamObserver", "onError");

    }

    @Override
    public void onHistoryReceived(String history) {
        Log.i("DefaultOnDeviceNlStreamObserver", "onHistoryReceived");

    }

    @Override
    public void onResponse(VivResponse response) {
        // The response content is discarded, and only the callback name is logged.
        Log.i("DefaultOnDeviceNlStreamObserver", "onResponse");

    }
}
