package com.samsung.android.bixby.companion.repository.service.oauth;

import dagger.internal.Factory;

public final class OauthRepositoryFactory implements Factory<OauthRepositoryImpl> {

    private static final OauthRepositoryFactory instance = new OauthRepositoryFactory();

    public static OauthRepositoryFactory getInstance() {
        return instance;
    }

    @Override
    public OauthRepositoryImpl get() {
        // Each call builds a new repository and none is cached here, though all reach the API
        // through ServiceManager.
        return new OauthRepositoryImpl();
    }

}
