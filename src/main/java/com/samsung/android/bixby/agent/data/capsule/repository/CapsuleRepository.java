package com.samsung.android.bixby.agent.data.capsule.repository;

import com.samsung.android.bixby.agent.data.companionrepository.vo.common.CapsuleSimpleList;
import com.samsung.android.bixby.agent.data.companionrepository.vo.hint.CapsuleHint;
import com.samsung.android.bixby.agent.data.companionrepository.vo.hint.LowConfidenceHintRequestBody;

import f.d.b_2;
import f.d.x;

import java.util.List;

/**
 * Paging arguments are boxed Integers, so null is accepted here and is forwarded unchecked into
 * the request body.
 */
public interface CapsuleRepository {

    x<CapsuleSimpleList> getEnabledCapsuleListByServiceId(
            Integer start,
            Integer count,
            String serviceId);

    /**
     * Update and create take the same arguments, but each is throttled under its own key.
     */
    b_2 updateUserDevice(String deviceName, String svcId);

    x<CapsuleSimpleList> getEnabledCapsuleList(
            Integer start,
            Integer count,
            boolean isNetworkEvent);

    b_2 createUserDevice(String deviceName, String svcId);

    b_2 resetConfiguration();

    x<List<CapsuleHint>> getLowConfidenceHints(LowConfidenceHintRequestBody body);
}
