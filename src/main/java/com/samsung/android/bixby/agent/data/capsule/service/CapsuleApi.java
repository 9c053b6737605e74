package com.samsung.android.bixby.agent.data.capsule.service;

import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.common.vo.capsule.requestbody.CapsuleDisplayListRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.capsule.service.CapsuleDisplay;
import com.samsung.android.bixby.agent.data.companionrepository.vo.service.Capsule;
import com.samsung.android.bixby.agent.data.companionrepository.vo.service.ConversationHintList;

import f.d.x;

import m.s.f_2;
import m.s.o;
import m.s.s;
import m.s.t;

public interface CapsuleApi {
    /**
     * The count goes to the server as desiredNormalHintCount, not under the Java parameter name.
     */
    @f_2("/v3/capsule/conversation-hints")
    x<ResponseCommon<ConversationHintList>> getConversationHints(
            @t("desiredNormalHintCount") int coldStartHintCount);

    /**
     * The capsule id fills the {capsuleId} path segment.
     */
    @f_2("/companion/v1/capsule/{capsuleId}")
    x<ResponseCommon<Capsule>> getCapsule(@s("capsuleId") String capsuleId);

    @o("/companion/v1/capsule/capsule-display-list/fetch")
    x<ResponseCommon<CapsuleDisplay>> fetchCapsuleDisplayList(@m.s.a CapsuleDisplayListRequestBody capsuleDisplayListRequestBody);
}
