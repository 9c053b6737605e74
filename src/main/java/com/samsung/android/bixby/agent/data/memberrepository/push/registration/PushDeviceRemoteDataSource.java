/*
 * Contract for the two remote push device calls, register and token update, each taking the
 * Retrofit client to build the API from and the query parameters to send.
 */
package com.samsung.android.bixby.agent.data.memberrepository.push.registration;

import com.samsung.android.bixby.agent.data.memberrepository.push.registration.response.PushDeviceResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public interface PushDeviceRemoteDataSource {
    Observable<PushDeviceResponse> requestUpdatePushToken(Retrofit retrofit, Map<String, String> queryMap);
    Observable<PushDeviceResponse> requestPushDevice(Retrofit retrofit, Map<String, String> queryMap);
}
