/*
 * Dagger factory held as a single static instance; each get call returns a fresh AccountStore
 * rather than a cached one.
 */
package com.samsung.android.bixby.companion.repository.search;

import dagger.internal.Factory;

public final class PreferenceStoreModule implements Factory<AccountStore> {

    private static final PreferenceStoreModule INSTANCE = new PreferenceStoreModule();

    public static PreferenceStoreModule getInstance() {
        return INSTANCE;
    }

    @Override
    public AccountStore get() {
        return new AccountStore();
    }


}
