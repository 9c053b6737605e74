/*
 * Declares the Retrofit endpoints for a user's device registration, enabled-capsule fetch,
 * low-confidence hint fetch and configuration reset. The Completable methods report only success
 * or failure. The Single methods emit one ResponseCommon that wraps the payload. Each request
 * sends its argument as the HTTP body.
 */
package com.samsung.android.bixby.agent.data.companionrepository.user.remote;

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

public interface UserService {
    /**
     * Create and update share one path; the HTTP verb alone picks between them: POST here, PUT
     * below.
     */
    @POST("/companion/v1/user/device")
    Completable createUserDeviceSingle(@Body UserDeviceRequestBody body);

    @PUT("/companion/v1/user/device")
    Completable updateUserDeviceSingle(@Body UserDeviceRequestBody body);

    /**
     * Unlike the other paths, the capsule list fetch is under v2; it is a POST so the filter can
     * travel in the body.
     */
    @POST("/companion/v2/user/capsule-simple-list/fetch")
    Single<ResponseCommon<CapsuleSimpleList>> getEnabledCapsuleListFetch(@Body CapsuleFetchRequestBody body);

    @POST("/companion/v1/user/low-confidence/hint-list/fetch")
    Single<ResponseCommon<LowConfidenceHintList>> getLowConfidenceListFetch(@Body LowConfidenceHintRequestBody body);

    /**
     * Takes a raw OkHttp RequestBody, so the caller builds the bytes and content type itself
     * rather than relying on a converter.
     */
    @PUT("/companion/v1/user/reset/configuration")
    Completable requestResetUserInformationCompletable(@Body RequestBody body);
}
