/*
 * Retrofit description of the user's quick command endpoints. Delete, list and create all use
 * /member/api/v2/quickcmd/{userId} and differ only by HTTP method. QuickCommandServiceMgr turns
 * this interface into a proxy, and QuickCommandRemoteRepository calls it.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.quickcommand.remote;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.CreatedQuickCommandServerIds;
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.DeleteQuickCommandBody;
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.PostQuickCommandBody;
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandList;

public interface MyCommandService {
    @HTTP(method = "DELETE", path = "/member/api/v2/quickcmd/{userId}", hasBody = true)
    Completable deleteQuickCommand(@Path("userId") String userId, @Body DeleteQuickCommandBody deleteQuickCommandBody);

    /**
     * updateTime is a primitive, so it is always sent; String query values that are null are left
     * out of the URL by Retrofit.
     */
    @GET("/member/api/v2/quickcmd/{userId}")
    Single<ResponseCommon<QuickCommandList>> getQuickCommandList(@Path("userId") String userId, @Query("bixbyDeviceType") String deviceType, @Query("languageCode") String languageCode, @Query("bixbyLocale") String locale, @Query("updateTime") long updateTime);

    @POST("/member/api/v2/quickcmd/{userId}")
    Single<ResponseCommon<CreatedQuickCommandServerIds>> createQuickCommand(@Path("userId") String userId, @Body PostQuickCommandBody postQuickCommandBody);
}
