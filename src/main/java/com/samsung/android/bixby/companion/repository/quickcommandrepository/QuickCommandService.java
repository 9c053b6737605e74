/*
 * Holds the one QuickCommandService instance. Its constructor asks DaggerQuickCommandComponent to
 * fill the repository field with a Lazy. As a result, QuickCommandRepository and the remote
 * repository it depends on are built on the first getQuickCommandRepository call, and later calls
 * get that same instance back.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository;

import com.samsung.android.bixby.companion.repository.quickcommandrepository.di.DaggerQuickCommandComponent;
import com.samsung.android.bixby.companion.repository.quickcommandrepository.quickcommand.QuickCommandRepository;

import dagger.Lazy;

public class QuickCommandService {
    /**
     * Assigned inside the constructor, so it is non-null once getInstance returns.
     */
    Lazy mQuickCommandRepository;

    private QuickCommandService() {
        DaggerQuickCommandComponent.create().inject(this);
    }

    public static QuickCommandService getInstance() {
        return QuickCommandService.LazyHolder.getInstance();
    }

    public QuickCommandRepository getQuickCommandRepository() {
        return (QuickCommandRepository) this.mQuickCommandRepository.get();
    }

    public static class LazyHolder {
        /**
         * Built on first use of LazyHolder, so the injection in the constructor runs on the first
         * getInstance call.
         */
        private static final QuickCommandService mInstance = new QuickCommandService();

        private LazyHolder() {
        }

        public static QuickCommandService getInstance() {
            return mInstance;
        }
    }
}
