package com.samsung.android.bixby.agent.data.history.remote;

import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory.FailTsList;
import com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory.HistoryDeleteRequestBody;
import com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory.HistoryList;
import com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory.UpdateHistoryRequestBody;

import f.d.q;
import f.d.x;

import java.util.List;

import m.s.a;
import m.s.f_2;
import m.s.o;
import m.s.t;

public interface HistoryApi {
    /**
     * Deletion uses its own path. Reading and updating share /conversation/v1/histories.
     */
    @o("/conversation/v1/history/delete")
    q<ResponseCommon> deleteHistories(@a HistoryDeleteRequestBody history);

    @f_2("/conversation/v1/histories")
    x<ResponseCommon<HistoryList>> getHistories(@t("svcId") String serviceId, @t("count") Integer count, @t("startTimeOffset") Long startTimeOffset, @t("endTimeOffset") Long endTimeOffset, @t("filterSvcId") List<String> serviceIdList, @t("filterBgRequests") Boolean flag);

    /**
     * Same path as getHistories; only the method annotation tells the two requests apart.
     */
    @o("/conversation/v1/histories")
    q<ResponseCommon<FailTsList>> updateHistories(@a UpdateHistoryRequestBody updateHistoryRequestBody);
}
