/*
 * Common result-and-detail envelope typed with the agent's ResetDetail, so reset replies parse
 * through ResponseCommon.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.reset.response;

import com.samsung.android.bixby.agent.data.memberrepository.reset.response.ResetDetail;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.common.ResponseCommon;

public class ResetResponse extends ResponseCommon<ResetDetail> {
}
