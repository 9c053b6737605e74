/*
 * Dagger factory that hands out one shared factory instance, which creates a new SearchRepository
 * on each get call because no dependencies are injected.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.search;

import dagger.internal.Factory;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
    @Override
    public SearchRepository get() {
        return newInstance();
    }

    public static SearchRepository_Factory create() {
        // The holder class is loaded only on first access, so the shared factory is created lazily
        // without explicit locking.
        return InstanceHolder.INSTANCE;
    }

    public static SearchRepository newInstance() {
        return new SearchRepository();
    }

    public static final class InstanceHolder {
        static final SearchRepository_Factory INSTANCE =
                new SearchRepository_Factory();

        private InstanceHolder() {
        }
    }
}
