/*
 * Typed server reply whose detail payload is a ResetDetail; the result code comes from the shared
 * ResponseCommon envelope.
 */
package com.samsung.android.bixby.agent.data.memberrepository.reset.response;

import com.samsung.android.bixby.agent.data.memberrepository.vo.common.ResponseCommon;

public class ResetResponse extends ResponseCommon<ResetDetail> {
}
