/*
 * Retrofit interface for two remote calls, each returning a Single that emits one ResponseCommon
 * wrapper. checkValidation posts an utterance body for validation; fetchHintList requests the hint
 * list for the id sent as the capsuleId query parameter.
 */
package com.samsung.android.bixby.companion.repository.service.hint.remote;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.DeviceHintList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.UtteranceRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.Validation;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HintApi {

    @POST("/companion/v1/news-letter/is-validation")
    Single<ResponseCommon<Validation>> checkValidation(@Body UtteranceRequestBody requestBody);

    @GET("/companion/v2/capsule/detail/hint-list")
    Single<ResponseCommon<DeviceHintList>> fetchHintList(@Query("capsuleId") String id);
}
