package com.samsung.android.bixby.companion.repository.companionrepository.oauth;

import hp.c_2;

/**
 * get() builds a new repository on every call; only the factory itself is shared.
 */
public final class LegacyOauthRepository_Factory implements c_2 {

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
