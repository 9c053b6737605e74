package com.samsung.android.bixby.agent.data.setting.api;

import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.DeviceList;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.DeviceSetting;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.PushMessage;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingItems;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingList;

import f.d.b_2;
import f.d.q;
import f.d.x;

import m.s.a;
import m.s.f_2;
import m.s.o;
import m.s.s;
import m.s.t;

/**
 * Member server calls for settings and devices. Every path is scoped by the userId placed in it.
 */
public interface SettingApi {

    @f_2("/member/api/v1/setting/{userId}/setting-list")
    q<ResponseCommon<SettingList>> getSettingList(
            @s("userId") String userId
    );

    /**
     * Shares its path with updateSetting. The two are told apart only by their annotation.
     */
    @f_2("/member/api/v2/setting/{userId}")
    q<ResponseCommon<SettingItems>> getSettingItems(@s("userId") String userId,
                                                    @t("serviceId") String serviceId,
                                                    @t("bixbyDeviceType") String bixbyDeviceType);

    @o("/member/api/v2/setting/{userId}")
    b_2 updateSetting(
            @s("userId") String userId,
            @a DeviceSetting deviceSetting
    );

    /**
     * The isApp argument is sent under the name isCompanion.
     */
    @f_2("/member/api/v1/users/{userId}/device-list")
    x<ResponseCommon<DeviceList>> getDeviceList(
            @s("userId") String userId,
            @t("isCompanion") Boolean isApp
    );

    @o("/member/api/v1/users/{userId}/push/message")
    b_2 sendPushMessage(
            @s("userId") String userId,
            @a PushMessage message
    );

    /**
     * The device to unlink is named by unlinkServiceId. The userId only picks the user in the
     * path.
     */
    @m.s.b_2("/member/api/v1/users/{userId}/unlink")
    b_2 unlinkDevice(
            @s("userId") String userId,
            @t("unlinkServiceId") String unlinkServiceId
    );
}
