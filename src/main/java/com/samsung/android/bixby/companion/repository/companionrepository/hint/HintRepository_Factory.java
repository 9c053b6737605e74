/*
 * Creates HintRepository instances, which need no dependencies. create returns one shared factory
 * held in a nested holder class that is loaded on first use, while get and newInstance build a new
 * repository on every call.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.hint;

import dagger.internal.Factory;

public final class HintRepository_Factory implements Factory {
    @Override
    public HintRepository get() {
        return newInstance();
    }

    public static HintRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static HintRepository newInstance() {
        return new HintRepository();
    }

    public static final class InstanceHolder {
        static final HintRepository_Factory INSTANCE = new HintRepository_Factory();

        private InstanceHolder() {
        }
    }
}
