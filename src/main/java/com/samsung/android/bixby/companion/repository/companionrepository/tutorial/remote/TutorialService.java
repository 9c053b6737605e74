/*
 * Retrofit endpoint that posts a FeatureListRequestBody and returns the feature list wrapped in
 * ResponseCommon. TutorialRepository obtains it through CompanionServiceMgr and unwraps the
 * payload before rewriting the detail URLs.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.tutorial.remote;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.tutorial.FeatureList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.tutorial.FeatureListRequestBody;

public interface TutorialService {
    @POST("/companion/v1/feature/feature-list/fetch")
    Single<ResponseCommon<FeatureList>> getFeatureList(@Body FeatureListRequestBody requestBody);
}
