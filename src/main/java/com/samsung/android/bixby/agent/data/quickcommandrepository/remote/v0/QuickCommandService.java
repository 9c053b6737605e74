/*
 * Retrofit interface for the per-user quick-command endpoints. Listing, creating and deleting
 * share one path keyed by user id and differ only in HTTP method. Calls with a response body
 * return a Single of ResponseCommon, while delete returns a Completable, so it reports only
 * success or failure.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.remote.v0;

import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.CreatedQuickCommandServerIds;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.DeleteQuickCommandBody;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.PostQuickCommandBody;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommandList;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface QuickCommandService {
    /**
     * updateTime is a primitive long, so a value is always sent in the query.
     */
    @GET("/member/api/v2/quickcmd/{userId}")
    Single<ResponseCommon<QuickCommandList>> getQuickCommands(@Path("userId") String userId,
                                                         @Query("bixbyDeviceType") String bixbyDeviceType,
                                                         @Query("languageCode") String languageCode,
                                                         @Query("bixbyLocale") String bixbyLocale,
                                                         @Query("updateTime") long updateTime);

    @POST("/member/api/v2/quickcmd/{userId}")
    Single<ResponseCommon<CreatedQuickCommandServerIds>> postQuickCommands(@Path("userId") String userId,
                                                                      @Body PostQuickCommandBody quickCommand);

    /**
     * Retrofit's DELETE annotation cannot carry a body, so the generic HTTP form with hasBody is
     * used to send the ids as the request body.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "/member/api/v2/quickcmd/{userId}")
    Completable deleteQuickCommands(@Path("userId") String userId,
                            @Body DeleteQuickCommandBody quickCommandIds);
}
