/*
 * Declares the hint operations callers use: a one-shot validity check for an utterance and an
 * observable stream of hint lists for a capsule id.
 */
package com.samsung.android.bixby.companion.repository.service.hint;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.DeviceHintList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.UtteranceRequestBody;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface HintRepositoryApi {

    Single<Boolean> isUtteranceValid(UtteranceRequestBody utterance);

    Observable<DeviceHintList> getHintList(String capsuleId);

}
