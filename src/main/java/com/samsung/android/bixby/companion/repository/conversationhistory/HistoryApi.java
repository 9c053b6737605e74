package com.samsung.android.bixby.companion.repository.conversationhistory;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.conversationhistory.HistoryDeleteRequestBody;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.conversationhistory.HistoryList;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every parameter of getHistories is a boxed or list type, so a caller may pass null for any of
 * them. This interface checks none of them. Deletion sends a HistoryDeleteRequestBody instead of
 * query parameters.
 */
public interface HistoryApi {

    /**
     * Get histories from conversation history api server.
     *
     * @param svcId              svc_id of service
     * @param count              the maximum number of results to return
     * @param startTimeOffset    start time offset of the result
     * @param endTimeOffset      end time offset of the result
     * @param filterSvcId        filter history result by svc_id
     * @param filterBgRequests   whether background requests are filtered
     * @return                   response holding the HistoryList
     */
    @GET("/conversation/v1/histories")
    Single<ResponseCommon<HistoryList>> getHistories(
            @Query("svcId") String svcId,
            @Query("count") Integer count,
            @Query("startTimeOffset") Long startTimeOffset,
            @Query("endTimeOffset") Long endTimeOffset,
            @Query("filterSvcId") List<String> filterSvcId,
            @Query("filterBgRequests") Boolean filterBgRequests);

    /**
     * Delete histories from conversation history api server.
     *
     * @param requestBody  HistoryDeleteRequestBody to be deleted.
     * @return response of the delete request
     */
    @POST("/conversation/v1/history/delete")
    Observable<ResponseCommon> deleteHistory(
            @retrofit2.http.Body HistoryDeleteRequestBody requestBody
    );

}
