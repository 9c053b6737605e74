package com.samsung.android.bixby.companion.repository.service.hint.remote;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.DeviceHintList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.UtteranceRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.Validation;

import f.d.x;

import m.s.a;
import m.s.f_2;
import m.s.o;
import m.s.t;

/**
 * Paths are relative to the client's base URL; validation uses the v1 news-letter path, hint lists
 * the v2 capsule detail path.
 */
public interface HintApi {

    @o("/companion/v1/news-letter/is-validation")
    x<ResponseCommon<Validation>> checkValidation(@a UtteranceRequestBody requestBody);

    @f_2("/companion/v2/capsule/detail/hint-list")
    x<ResponseCommon<DeviceHintList>> fetchHintList(@t("capsuleId") String id);
}
