/*
 * Receives an asynchronous result, logs its code and forwards the result bundle to the task held
 * in its public field, which must be set before any result arrives.
 */
package com.samsung.android.bixby.agent.common.samsungaccount.ldu;

import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;

import com.samsung.android.bixby.agent.common.log.Log;

public class LduTokenTask$1 extends ResultReceiver {
    public LduTokenTask task;

    @Override
    public synchronized void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        Log.Common.i("LduTokenTask", "onReceiveResult, Result code : " + resultCode);
        // Only the bundle is forwarded; the task never sees the result code.
        task.sendResult(resultData);
    }

    protected LduTokenTask$1() {
        super((Parcel) null);
    }
}
