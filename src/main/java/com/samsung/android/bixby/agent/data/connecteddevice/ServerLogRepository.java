/*
 * Contract for uploading a log body and reporting the connected device, each as a Completable.
 */
package com.samsung.android.bixby.agent.data.connecteddevice;

import com.samsung.android.bixby.agent.common.serverlog.LogRequestBody;

import io.reactivex.Completable;

public interface ServerLogRepository {
    Completable sendLog(LogRequestBody body);
    Completable reportConnectedDevice();
}
