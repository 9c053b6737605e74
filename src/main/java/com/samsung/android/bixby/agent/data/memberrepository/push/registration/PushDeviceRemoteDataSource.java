package com.samsung.android.bixby.agent.data.memberrepository.push.registration;

import com.samsung.android.bixby.agent.data.memberrepository.push.registration.response.PushDeviceResponse;

import f.d.q;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Both calls use the Retrofit instance supplied by the caller and return the server response for
 * the given query map.
 */
public interface PushDeviceRemoteDataSource {
    q<PushDeviceResponse> requestUpdatePushToken(Retrofit retrofit, Map<String, String> queryMap);
    q<PushDeviceResponse> requestPushDevice(Retrofit retrofit, Map<String, String> queryMap);
}
