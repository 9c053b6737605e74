package com.samsung.android.bixby.companion.repository.search;

import e.c.d_2;

/**
 * Shared module instance. get() returns a new AccountStore on every call.
 */
public final class PreferenceStoreModule implements d_2<AccountStore> {

    private static final PreferenceStoreModule INSTANCE = new PreferenceStoreModule();

    public static PreferenceStoreModule getInstance() {
        return INSTANCE;
    }

    @Override
    public AccountStore get() {
        return new AccountStore();
    }


}
