package com.samsung.android.bixby.agent.data.companion.api;

import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.common.vo.capsule.requestbody.CapsuleFetchRequestBody;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.CapsuleSimpleList;
import com.samsung.android.bixby.agent.data.companionrepository.vo.hint.LowConfidenceHintList;
import com.samsung.android.bixby.agent.data.companionrepository.vo.hint.LowConfidenceHintRequestBody;
import com.samsung.android.bixby.agent.data.companionrepository.vo.user.UserDeviceRequestBody;

import f.d.b_2;
import f.d.x;

import j.f0;

import m.s.a;
import m.s.o;
import m.s.p;

public interface CompanionApi {

    /**
     * This fetch uses a v2 path, while the other calls here use v1.
     */
    @o("/companion/v2/user/capsule-simple-list/fetch")
    x<ResponseCommon<CapsuleSimpleList>> fetchCapsuleSimpleList(@a CapsuleFetchRequestBody body);

    @p("/companion/v1/user/device")
    b_2 updateUserDevice(@a UserDeviceRequestBody body);

    @o("/companion/v1/user/device")
    b_2 createUserDevice(@a UserDeviceRequestBody body);

    /**
     * Takes a prebuilt f0 body, so its field names come from the payload that
     * CapsuleRepositoryImpl.resetConfiguration builds.
     */
    @p("/companion/v1/user/reset/configuration")
    b_2 resetConfiguration(@a f0 requestBody);

    @o("/companion/v1/user/low-confidence/hint-list/fetch")
    x<ResponseCommon<LowConfidenceHintList>> fetchLowConfidenceHints(@a LowConfidenceHintRequestBody body);
}
