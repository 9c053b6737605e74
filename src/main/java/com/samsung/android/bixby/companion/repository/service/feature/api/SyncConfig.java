/*
 * Retrofit endpoint that POSTs a FeatureListRequestBody as the request body and returns the
 * server's wrapped feature list as a Single; FileStore unwraps it with ResponseCommon.getDetail.
 */
package com.samsung.android.bixby.companion.repository.service.feature.api;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.tutorial.FeatureList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.tutorial.FeatureListRequestBody;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SyncConfig {
    @POST("/companion/v1/feature/feature-list/fetch")
    Single<ResponseCommon<FeatureList>> fetchFeatureList(@Body FeatureListRequestBody requestBody);
}
