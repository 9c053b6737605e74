package com.samsung.android.bixby.companion.repository.conversationhistory;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.conversationhistory.HistoryDeleteRequestBody;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.conversationhistory.HistoryList;

import f.d.q;
import f.d.x;

import java.util.List;

import m.s.f_2;
import m.s.o;
import m.s.t;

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
    @f_2("/conversation/v1/histories")
    x<ResponseCommon<HistoryList>> getHistories(
            @t("svcId") String svcId,
            @t("count") Integer count,
            @t("startTimeOffset") Long startTimeOffset,
            @t("endTimeOffset") Long endTimeOffset,
            @t("filterSvcId") List<String> filterSvcId,
            @t("filterBgRequests") Boolean filterBgRequests);

    /**
     * Delete histories from conversation history api server.
     *
     * @param requestBody  HistoryDeleteRequestBody to be deleted.
     * @return response of the delete request
     */
    @o("/conversation/v1/history/delete")
    q<ResponseCommon> deleteHistory(
            @m.s.a HistoryDeleteRequestBody requestBody
    );

}
