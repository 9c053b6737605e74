package com.samsung.android.bixby.companion.repository.settings.api;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.DeviceList;

import f.d.x;

import m.s.f_2;
import m.s.s;
import m.s.t;

/**
 * REST API for getting the device list of a user.
 */
public interface DeviceListApi {

    /**
     * The userId argument fills the {userId} placeholder of the path. The only shown caller passes
     * a non-empty id and true for isCompanion.
     */
    @f_2("/member/api/v1/users/{userId}/device-list")
    x<ResponseCommon<DeviceList>> getDeviceList(@s("userId") String userId,
                                                @t("isCompanion") Boolean isCompanion);
}
