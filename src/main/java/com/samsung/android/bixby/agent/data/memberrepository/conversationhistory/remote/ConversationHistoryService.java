/*
 * Declares the Retrofit endpoints for reading, updating and deleting conversation history on the
 * server. Each endpoint wraps the reply in ResponseCommon and returns it as an RxJava stream.
 */
package com.samsung.android.bixby.agent.data.memberrepository.conversationhistory.remote;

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

public interface ConversationHistoryService {
    /**
     * Retrofit leaves a null query argument out of the URL and repeats filterSvcId once per list
     * element, so a caller can pass null for any paging or filter value to omit it.
     */
    @GET("/conversation/v1/histories")
    Single<ResponseCommon<HistoryList>> getHistoryList(
            @Query("svcId") String svcId,
            @Query("count") Integer count,
            @Query("startTimeOffset") Long startTimeOffset,
            @Query("endTimeOffset") Long endTimeOffset,
            @Query("filterSvcId") List<String> filterSvcIdList);

    @POST("/conversation/v1/histories")
    Observable<ResponseCommon<FailTsList>> updateHistory(@Body UpdateHistoryRequestBody requestBody);

    /**
     * The response type is raw, so callers get no typed detail back.
     */
    @POST("/conversation/v1/history/delete")
    Observable<ResponseCommon> deleteHistory(@Body HistoryDeleteRequestBody requestBody);
}
