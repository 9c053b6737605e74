/*
 * Serves hint data for a capsule by combining the Room-backed HintDao with the remote HintApi
 * taken from ServiceManager, and answers utterance validation from the remote API alone. Remote
 * hint lists are written into the DAO on their way downstream, so later local loads see them.
 */
package com.samsung.android.bixby.companion.repository.service.hint;

import com.samsung.android.bixby.companion.repository.pref.ObservableUtils;
import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.DeviceHintList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.UtteranceRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.Validation;
import com.samsung.android.bixby.companion.repository.service.ServiceManager;
import com.samsung.android.bixby.companion.repository.service.hint.dao.HintDao;
import com.samsung.android.bixby.companion.repository.service.hint.remote.HintApi;

import io.reactivex.Observable;
import io.reactivex.Single;

public class HintRepository implements HintRepositoryApi {

    HintDao hintDao;

    public HintRepository(HintDao hintDao) {
        this.hintDao = hintDao;
    }

    /**
     * Looked up from ServiceManager on every call, so no API instance is held here.
     */
    private HintApi getDataSource() {
        return ServiceManager.getInstance().getCacheConfig();
    }

    private DeviceHintList saveHintList(String capsuleId, DeviceHintList deviceHintList) {
        hintDao.updateDeviceHintWithNewList(deviceHintList, capsuleId);
        return deviceHintList;
    }

    @Override
    public Single<Boolean> isUtteranceValid(UtteranceRequestBody utterance) {
        // The response's detail object is unwrapped and reduced to its validity flag; nothing is
        // cached for this call.
        return getDataSource().checkValidation(utterance)
                .map(ResponseCommon::getDetail)
                .map(Validation::isValid);
    }

    @Override
    public Observable<DeviceHintList> getHintList(String capsuleId) {
        // The local DAO observable is passed first and the remote fetch second, with the flag set
        // to true; HintCacheWriter saves each remote list under capsuleId before it is emitted.
        return ObservableUtils.concatIfEnabled(hintDao.loadHintList(capsuleId),
                getDataSource().fetchHintList(capsuleId)
                        .map(ResponseCommon::getDetail)
                        .map(new HintCacheWriter(this, capsuleId)), true);
    }

    public DeviceHintList updateHintList(String capsuleId, DeviceHintList deviceHintList) {
        return saveHintList(capsuleId, deviceHintList);
    }
}
