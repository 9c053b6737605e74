package com.samsung.android.bixby.agent.data.provision.handler.store;

import android.content.Context;

import e.c.d_2;

/**
 * Each get() builds a new ProvisionPreferences from the provided context. No instance is cached
 * here.
 */
public final class ProvisionPreferencesFactory implements d_2<ProvisionPreferences> {
    private final g.a.a<Context> contextProvider;

    public ProvisionPreferencesFactory(g.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ProvisionPreferencesFactory create(g.a.a<Context> contextProvider) {
        return new ProvisionPreferencesFactory(contextProvider);
    }

    @Override
    public ProvisionPreferences get() {
        return new ProvisionPreferences(contextProvider.get());
    }
}
