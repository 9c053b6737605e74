/*
 * The factory holds no state, so create returns one shared instance from InstanceHolder. get
 * builds a new repository on every call, and the component's DoubleCheck wrapper limits that to
 * one per component.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.quickcommand.remote;

import dagger.internal.Factory;

public final class QuickCommandRemoteRepository_Factory implements Factory {
    @Override
    public QuickCommandRemoteRepository get() {
        return newInstance();
    }

    public static QuickCommandRemoteRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static QuickCommandRemoteRepository newInstance() {
        return new QuickCommandRemoteRepository();
    }

    public static final class InstanceHolder {
        static final QuickCommandRemoteRepository_Factory INSTANCE = new QuickCommandRemoteRepository_Factory();

        private InstanceHolder() {
        }
    }
}
