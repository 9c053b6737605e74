/*
 * Supplies ConfigRepository instances through one shared factory object, which the nested holder
 * class creates on the first call to create. get makes a fresh repository each time, so any
 * sharing comes from the caller's wrapper.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.configuration;

import dagger.internal.Factory;

public final class ConfigRepository_Factory implements Factory {
    public static final class InstanceHolder {
        static final ConfigRepository_Factory INSTANCE = new ConfigRepository_Factory();

        private InstanceHolder() {}
    }

    @Override
    public ConfigRepository get() {
        return newInstance();
    }

    public static ConfigRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ConfigRepository newInstance() {
        return new ConfigRepository();
    }
}
