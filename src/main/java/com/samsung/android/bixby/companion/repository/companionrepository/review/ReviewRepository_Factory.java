/*
 * Dagger factory that hands out one shared factory instance, which creates a new ReviewRepository
 * on each get call because no dependencies are injected.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.review;

import dagger.internal.Factory;

public final class ReviewRepository_Factory implements Factory<ReviewRepository> {
    @Override
    public ReviewRepository get() {
        return newInstance();
    }

    public static ReviewRepository_Factory create() {
        // The holder class is loaded only on first access, so the shared factory is created lazily
        // without explicit locking.
        return InstanceHolder.INSTANCE;
    }

    public static ReviewRepository newInstance() {
        return new ReviewRepository();
    }

    public static final class InstanceHolder {
        static final ReviewRepository_Factory INSTANCE =
                new ReviewRepository_Factory();

        private InstanceHolder() {
        }
    }
}
