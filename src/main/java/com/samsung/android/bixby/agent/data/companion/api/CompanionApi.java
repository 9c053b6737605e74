/*
 * Retrofit interface for companion-server endpoints. Each method maps to one HTTP call whose path
 * is relative to the base URL of the Retrofit instance that creates it.
 */
package com.samsung.android.bixby.agent.data.companion.api;

import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.common.vo.capsule.requestbody.CapsuleFetchRequestBody;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.CapsuleSimpleList;
import com.samsung.android.bixby.agent.data.companionrepository.vo.hint.LowConfidenceHintList;
import com.samsung.android.bixby.agent.data.companionrepository.vo.hint.LowConfidenceHintRequestBody;
import com.samsung.android.bixby.agent.data.companionrepository.vo.user.UserDeviceRequestBody;

import io.reactivex.Completable;
import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface CompanionApi {

    /**
     * The Single emits the whole ResponseCommon envelope; callers such as CapsuleRepositoryImpl
     * unwrap getDetail themselves.
     */
    @POST("/companion/v2/user/capsule-simple-list/fetch")
    Single<ResponseCommon<CapsuleSimpleList>> fetchCapsuleSimpleList(@Body CapsuleFetchRequestBody body);

    /**
     * Same path as createUserDevice; only the HTTP method, PUT here and POST there, separates
     * update from create.
     */
    @PUT("/companion/v1/user/device")
    Completable updateUserDevice(@Body UserDeviceRequestBody body);

    @POST("/companion/v1/user/device")
    Completable createUserDevice(@Body UserDeviceRequestBody body);

    /**
     * Takes a prebuilt RequestBody body, so its field names come from the payload that
     * CapsuleRepositoryImpl.resetConfiguration builds.
     */
    @PUT("/companion/v1/user/reset/configuration")
    Completable resetConfiguration(@Body RequestBody requestBody);

    /**
     * Responses wrap a LowConfidenceHintList in ResponseCommon, which CapsuleRepositoryImpl
     * unwraps down to the hint list.
     */
    @POST("/companion/v1/user/low-confidence/hint-list/fetch")
    Single<ResponseCommon<LowConfidenceHintList>> fetchLowConfidenceHints(@Body LowConfidenceHintRequestBody body);
}
