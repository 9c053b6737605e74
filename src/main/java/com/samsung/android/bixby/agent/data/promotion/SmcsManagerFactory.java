package com.samsung.android.bixby.agent.data.promotion;

import android.content.Context;

import e.c.d_2;

import g.a.a;

/**
 * Builds a new SmcsManager2 on every get(), using the context taken from the provider at that
 * moment.
 */
public final class SmcsManagerFactory implements d_2<SmcsManager2> {
    private final a<Context> contextProvider;

    public SmcsManagerFactory(a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SmcsManagerFactory create(a<Context> contextProvider) {
        return new SmcsManagerFactory(contextProvider);
    }

    @Override
    public SmcsManager2 get() {
        return new SmcsManager2(contextProvider.get());
    }
}
