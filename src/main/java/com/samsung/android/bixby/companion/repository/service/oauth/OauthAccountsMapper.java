package com.samsung.android.bixby.companion.repository.service.oauth;

import com.samsung.android.bixby.bridge.LogBridge;

import f.d.g0.j_2;

import java.util.List;

public final class OauthAccountsMapper implements j_2 {

    public static final OauthAccountsMapper INSTANCE = new OauthAccountsMapper();

    private OauthAccountsMapper() {}
    @Override
    public final Object apply(Object response) {
        List list = (List) response;
        LogBridge.info("OauthRepository", "getCapsuleAccountListSingle::response size: " + list.size());
        return list;
    }
}
