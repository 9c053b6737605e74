package com.samsung.android.bixby.companion.repository.companionrepository.hint;

import io.reactivex.Single;

import com.samsung.android.bixby.companion.repository.common.network.factory.exception.ErrorHandlerMapper;
import com.samsung.android.bixby.companion.repository.common.network.factory.exception.ErrorResponseMapper;
import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.CompanionServiceMgr;
import com.samsung.android.bixby.companion.repository.companionrepository.hint.remote.HintService;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.DeviceHintList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.UtteranceRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.Validation;

import jq.g_2;

/**
 * Remote-only hint source. It has no cache, and every call goes to the HintService held by
 * CompanionServiceMgr.
 */
public class HintRepository implements IHintDataSource {

    /**
     * Looked up on every call instead of stored, so this repository never keeps its own service
     * reference.
     */
    private HintService getHintService() {
        return CompanionServiceMgr.INSTANCE.getHintService();
    }

    @Override
    public Single<Boolean> checkNewsletterUtteranceValidation(UtteranceRequestBody body) {
        Single<ResponseCommon<Validation>> validation = getHintService().checkNewsletterUtteranceValidation(body);
        // Validation passes through ErrorHandlerMapper and then ErrorResponseMapper. The detail
        // hint list gets only ErrorHandlerMapper.
        g_2 handled = new g_2(validation, new ErrorHandlerMapper(2), 1);
        return new g_2(handled, new ErrorResponseMapper(2), 1);
    }

    @Override
    public Single<DeviceHintList> getCapsuleDetailHintListSingle(String capsuleId) {
        Single<ResponseCommon<DeviceHintList>> detailHintList = getHintService().getDetailHintList(capsuleId);
        return new g_2(detailHintList, new ErrorHandlerMapper(3), 1);
    }
}
