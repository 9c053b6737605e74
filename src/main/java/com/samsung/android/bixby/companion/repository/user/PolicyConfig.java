package com.samsung.android.bixby.companion.repository.user;

import androidx.lifecycle.LiveData;

import com.samsung.android.bixby.companion.repository.data.remote.api.ApiResponse;
import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.PreferenceList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.PreferenceProposalRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.PreferenceRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.ProposalPreferenceList;

import f.d.b_2;
import f.d.x;

import java.util.List;

import m.s.f_2;
import m.s.p;
import m.s.s;
import m.s.t;

/**
 * Capsule preference and proposal preference endpoints under /companion/v1/user. Both capsule
 * preference reads use the same path and query keys and differ only in return type, so a change to
 * one path or key must be made to both.
 */
public interface PolicyConfig {

    /**
     * getCapsulePreferenceLive
     *
     * @param capsuleId       capsuleId
     * @param conversationId  conversationId
     * @param revision        revision
     * @return the capsule preference list
     */
    @f_2("/companion/v1/user/capsule-list/{capsuleId}/preference")
    LiveData<ApiResponse<ResponseCommon<PreferenceList>>> getCapsulePreferenceLive(@s("capsuleId") String capsuleId,
                                                        @t("conversationId") String conversationId,
                                                        @t("revision") String revision
    );


    /**
     * getCapsulePreference
     *
     * @param capsuleId       capsuleId
     * @param conversationId  conversationId
     * @param revision        revision
     * @return the capsule preference list
     */
    @f_2("/companion/v1/user/capsule-list/{capsuleId}/preference")
    x<ResponseCommon<PreferenceList>> getCapsulePreference(@s("capsuleId") String capsuleId,
                                                            @t("conversationId") String conversationId,
                                                            @t("revision") String revision
    );

    /**
     * postCapsulePreference
     *
     * @param preference   preference request body
     * @return the request result
     */
    @p("/companion/v1/user/capsule/preference")
    b_2 postCapsulePreference(@m.s.a PreferenceRequestBody preference);

    /**
     * getProposalPreferenceList
     *
     * @param location
     * @param inputId
     * @param requestId
     * @return Proposal Preference List
     */
    @f_2("/companion/v1/user/proposal/preference-list")
    x<ResponseCommon<ProposalPreferenceList>> getProposalPreferenceList(@t("location") List<Double> location,
                                                                                             @t("canTypeId") String inputId,
                                                                                             @t("conversationId") String conversationId,
                                                                                             @t("requestId") String requestId,
                                                                                             @t("timezone") String companionTimeZone,
                                                                                             @t("viewportId") String viewPortId,
                                                                                             @t("handsFree") boolean isHfp,
                                                                                             @t("screenLocked") boolean isLocked,
                                                                                             @t("capsuleId") String capsuleId,
                                                                                             @t("revision") String revision
    );

    /**
     * Posts to /proposal/preference, a different path from postCapsulePreference. It takes its own
     * PreferenceProposalRequestBody, not PreferenceRequestBody.
     */
    @p("/companion/v1/user/proposal/preference")
    b_2 postProposalPreference(@m.s.a PreferenceProposalRequestBody preferenceProposalRequestBody);

}
