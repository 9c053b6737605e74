/*
 * Contract for handling a push device response locally, reported as a Completable that completes
 * or errors.
 */
package com.samsung.android.bixby.agent.data.memberrepository.push.registration;

import com.samsung.android.bixby.agent.data.memberrepository.push.registration.response.PushDeviceResponse;

import io.reactivex.Completable;

public interface PushDeviceLocalDataSource {
    Completable storePushResult(PushDeviceResponse pushDeviceResponse);
}
