/*
 * Saves each fetched DeviceHintList through HintRepository.updateHintList under the capsule id
 * given at construction, then returns that same list so the stream emits it unchanged.
 */
package com.samsung.android.bixby.companion.repository.service.hint;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.DeviceHintList;

import io.reactivex.functions.Function;

public final class HintCacheWriter implements Function {
    public final HintRepository repository;
    public final String capsuleId;

    public HintCacheWriter(HintRepository repository, String capsuleId) {
        this.repository = repository;
        this.capsuleId = capsuleId;
    }

    @Override
    public final Object apply(Object p1) {
        DeviceHintList deviceHintList = (DeviceHintList) p1;
        this.repository.updateHintList(this.capsuleId, deviceHintList);
        return deviceHintList;
    }
}
