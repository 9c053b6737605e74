/*
 * Retrofit description of the recommendation endpoint.
 * QuickCommandRemoteRepository.getQuickCmdRecipe calls it with the user id, the user type and a
 * Bixby locale, and the result arrives as a Single of ResponseCommon.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.quickcommand.remote;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandRecommendation;

public interface RecipeService {
    @GET("/member/api/v2/quickcmd/{userId}/recommendation")
    Single<ResponseCommon<QuickCommandRecommendation>> getQuickCmdRecipe(@Path("userId") String userId, @Query("userType") String userType, @Query("bixbyLocale") String locale);
}
