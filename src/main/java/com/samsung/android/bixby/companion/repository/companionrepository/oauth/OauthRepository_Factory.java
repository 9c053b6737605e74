/*
 * Dagger factory for OauthRepository. create returns one shared factory, built when InstanceHolder
 * is first loaded. get and newInstance make a new repository on every call.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.oauth;

import dagger.internal.Factory;

public final class OauthRepository_Factory implements Factory {

    public static final class InstanceHolder {
        static final OauthRepository_Factory INSTANCE = new OauthRepository_Factory();

        private InstanceHolder() {}
    }

    @Override
    public OauthRepository get() {
        return newInstance();
    }

    public static OauthRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static OauthRepository newInstance() {
        return new OauthRepository();
    }
}
