package com.samsung.android.bixby.agent.data.common.configuration;

import j.h0;

import m.b_2;
import m.s.f_2;
import m.s.s;
import m.s.t;

/**
 * Both calls are built in ConfigManager through ServiceFactory with ProvisionForDebugConfig.
 */
public interface DebugModeApi {

    @f_2("provisioning/api/v3/endpoints/debugmode")
    b_2<h0> getDebugEndpoints();

    /**
     * The {userId} placeholder is filled with the signed-in account's user id.
     */
    @f_2("member/api/v1/users/{userId}/debugmode")
    b_2<h0> checkDebugMode(@s("userId") String userId, @t("key") String key);
}
