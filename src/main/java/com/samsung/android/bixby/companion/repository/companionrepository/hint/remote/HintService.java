/*
 * Retrofit description of two companion endpoints returning RxJava Singles: a POST that sends an
 * utterance body as JSON and yields a wrapped Validation, and a GET that passes capsuleId as a
 * query parameter and yields a wrapped DeviceHintList. The leading slash makes each path resolve
 * from the root of the base URL.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.hint.remote;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Single;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.DeviceHintList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.UtteranceRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.Validation;

public interface HintService {
    @POST("/companion/v1/news-letter/is-validation")
    Single<ResponseCommon<Validation>> checkNewsletterUtteranceValidation(@Body UtteranceRequestBody body);

    @GET("/companion/v2/capsule/detail/hint-list")
    Single<ResponseCommon<DeviceHintList>> getDetailHintList(@Query("capsuleId") String capsuleId);
}
