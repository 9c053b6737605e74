/*
 * Dagger factory for LegacyOauthRepository. create hands out one shared factory, built when
 * InstanceHolder is first loaded. get and newInstance build a new repository on every call, so no
 * repository is cached here.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.oauth;

import dagger.internal.Factory;

public final class LegacyOauthRepository_Factory implements Factory {

    public static final class InstanceHolder {
        static final LegacyOauthRepository_Factory INSTANCE = new LegacyOauthRepository_Factory();

        private InstanceHolder() {}
    }

    @Override
    public LegacyOauthRepository get() {
        return newInstance();
    }

    public static LegacyOauthRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static LegacyOauthRepository newInstance() {
        return new LegacyOauthRepository();
    }
}
