/*
 * RxJava mapper, used as one shared instance, that logs the size of an account list and passes the
 * same list on unchanged.
 */
package com.samsung.android.bixby.companion.repository.service.oauth;

import com.samsung.android.bixby.bridge.LogBridge;

import io.reactivex.functions.Function;

import java.util.List;

public final class OauthAccountsMapper implements Function {

    public static final OauthAccountsMapper INSTANCE = new OauthAccountsMapper();

    private OauthAccountsMapper() {}
    @Override
    public final Object apply(Object response) {
        // The raw Function makes this an unchecked cast, so input that is not a List fails with
        // ClassCastException and ends the stream with an error.
        List list = (List) response;
        LogBridge.info("OauthRepository", "getCapsuleAccountListSingle::response size: " + list.size());
        return list;
    }
}
