/*
 * Contract for hint lookups, each answered as a single RxJava 2 value: a validity flag for a
 * newsletter utterance body, and the detail hint list for a capsule id.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.hint;

import io.reactivex.Single;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.DeviceHintList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.UtteranceRequestBody;

public interface IHintDataSource {
    Single<Boolean> checkNewsletterUtteranceValidation(UtteranceRequestBody body);

    Single<DeviceHintList> getCapsuleDetailHintListSingle(String capsuleId);
}
