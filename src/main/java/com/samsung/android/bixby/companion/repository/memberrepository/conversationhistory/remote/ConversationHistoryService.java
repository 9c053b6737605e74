/*
 * Retrofit interface for two conversation-history endpoints: a GET that lists histories filtered
 * by service ids, count, time offsets and a background-request flag, and a POST that deletes the
 * histories described by a request body.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.conversationhistory.remote;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.conversationhistory.HistoryDeleteRequestBody;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.conversationhistory.HistoryList;

import java.util.List;

public interface ConversationHistoryService {

    /**
     * Retrofit leaves any null query argument out of the URL, and the filterSvcId list adds one
     * filterSvcId parameter for each element.
     */
    @GET("/conversation/v1/histories")
    Single<ResponseCommon<HistoryList>> getHistoryList(@Query("svcId") String serviceId, @Query("count") Integer count,
                                                       @Query("startTimeOffset") Long startTimeOffset, @Query("endTimeOffset") Long endTimeOffset,
                                                       @Query("filterSvcId") List<String> filterSvcId,
                                                       @Query("filterBgRequests") Boolean filterBgRequests);

    /**
     * Unlike the list call, this returns an Observable of the raw ResponseCommon type, so there is
     * no typed detail.
     */
    @POST("/conversation/v1/history/delete")
    Observable<ResponseCommon> deleteHistory(@Body HistoryDeleteRequestBody historyDeleteRequestBody);

}
