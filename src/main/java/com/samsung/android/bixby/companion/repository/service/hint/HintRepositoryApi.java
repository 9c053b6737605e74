package com.samsung.android.bixby.companion.repository.service.hint;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.DeviceHintList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.UtteranceRequestBody;

import f.d.q;
import f.d.x;

/**
 * Hint operations for callers: checking whether an utterance is valid, and loading hints for one
 * capsule.
 */
public interface HintRepositoryApi {

    x<Boolean> isUtteranceValid(UtteranceRequestBody utterance);

    q<DeviceHintList> getHintList(String capsuleId);

}
