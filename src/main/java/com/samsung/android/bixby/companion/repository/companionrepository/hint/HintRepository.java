/*
 * Fetches hint data from the companion server and strips the shared response wrapper. Both methods
 * get the HintService from the CompanionServiceMgr singleton at call time, issue the request and
 * map the ResponseCommon to its detail; the validation call maps once more to its boolean. No
 * state is kept between calls.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.hint;

import io.reactivex.Single;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.CompanionServiceMgr;
import com.samsung.android.bixby.companion.repository.companionrepository.hint.remote.HintService;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.DeviceHintList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.UtteranceRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.Validation;

public class HintRepository implements IHintDataSource {

    /**
     * Looked up on each call rather than stored, so requests use whichever HintService the manager
     * holds at that moment.
     */
    private HintService getHintService() {
        return CompanionServiceMgr.INSTANCE.getHintService();
    }

    @Override
    public Single<Boolean> checkNewsletterUtteranceValidation(UtteranceRequestBody body) {
        Single<ResponseCommon<Validation>> validation = getHintService().checkNewsletterUtteranceValidation(body);
        // Validation is unwrapped to its detail and then to its flag. The detail hint list is only
        // unwrapped.
        Single<Validation> handled = validation.map(ResponseCommon::getDetail);
        // RxJava map rejects null results, so a response whose detail is null ends the Single with
        // a NullPointerException instead of a value.
        return handled.map(Validation::isValid);
    }

    @Override
    public Single<DeviceHintList> getCapsuleDetailHintListSingle(String capsuleId) {
        Single<ResponseCommon<DeviceHintList>> detailHintList = getHintService().getDetailHintList(capsuleId);
        // Same unwrapping: a null detail fails the Single rather than emitting.
        return detailHintList.map(ResponseCommon::getDetail);
    }
}
