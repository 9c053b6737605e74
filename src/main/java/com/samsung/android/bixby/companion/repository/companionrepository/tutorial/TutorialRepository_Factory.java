/*
 * Dagger factory for TutorialRepository. The factory itself is one shared instance, created on
 * first use through the holder class, while every get() or newInstance() call constructs a new
 * repository.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.tutorial;

import dagger.internal.Factory;

public final class TutorialRepository_Factory implements Factory {
    @Override
    public TutorialRepository get() {
        return newInstance();
    }

    public static TutorialRepository_Factory create() {
        return TutorialRepository_Factory.InstanceHolder.INSTANCE;
    }

    public static TutorialRepository newInstance() {
        return new TutorialRepository();
    }

    public static final class InstanceHolder {
        static final TutorialRepository_Factory INSTANCE = new TutorialRepository_Factory();

        private InstanceHolder() {
        }
    }
}
