/*
 * Retrofit interface for fetching quick-command recommendations, delivered as LiveData wrapping
 * ApiResponse and ResponseCommon, so the result is observed through the lifecycle library rather
 * than an Rx stream.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.remote.v0;

import androidx.lifecycle.LiveData;

import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommandRecommendation;
import com.samsung.android.bixby.agent.data.common.network.factory.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface QuickCommandRecommendationService {
    /**
     * userId fills the path segment; userType and bixbyLocale are sent as query parameters.
     */
    @GET("/member/api/v2/quickcmd/{userId}/recommendation")
    LiveData<ApiResponse<ResponseCommon<QuickCommandRecommendation>>> getQuickCommandRecommendation(@Path("userId") String userId,
                                                                                                    @Query("userType") String userType,
                                                                                                    @Query("bixbyLocale") String bixbyLocale);
}
