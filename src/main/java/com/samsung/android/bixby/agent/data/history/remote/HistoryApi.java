/*
 * Declares three Retrofit endpoints of the conversation history service, each returned as an
 * RxJava type. One POST deletes histories, a GET lists histories filtered by its query parameters,
 * and another POST uploads histories and answers with a FailTsList.
 */
package com.samsung.android.bixby.agent.data.history.remote;

import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory.FailTsList;
import com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory.HistoryDeleteRequestBody;
import com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory.HistoryList;
import com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory.UpdateHistoryRequestBody;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HistoryApi {
    @POST("/conversation/v1/history/delete")
    Observable<ResponseCommon> deleteHistories(@Body HistoryDeleteRequestBody history);

    /**
     * Retrofit leaves out any query parameter passed as null, and it repeats filterSvcId once for
     * each element of serviceIdList.
     */
    @GET("/conversation/v1/histories")
    Single<ResponseCommon<HistoryList>> getHistories(@Query("svcId") String serviceId, @Query("count") Integer count, @Query("startTimeOffset") Long startTimeOffset, @Query("endTimeOffset") Long endTimeOffset, @Query("filterSvcId") List<String> serviceIdList, @Query("filterBgRequests") Boolean flag);

    @POST("/conversation/v1/histories")
    Observable<ResponseCommon<FailTsList>> updateHistories(@Body UpdateHistoryRequestBody updateHistoryRequestBody);
}
