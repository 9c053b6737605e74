/*
 * Wires the quick command objects. A component holds scoped providers for
 * QuickCommandRemoteRepository and for QuickCommandRepository, and the second is built from the
 * first. Its inject method hands QuickCommandService a Lazy over the repository provider. Both
 * providers are wrapped in DoubleCheck, so each component creates at most one of each repository,
 * on first request. create() and builder().build() both return a new component of the same kind.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.di;

import com.samsung.android.bixby.companion.repository.common.di.CommonModule;
import com.samsung.android.bixby.companion.repository.quickcommandrepository.QuickCommandService;
import com.samsung.android.bixby.companion.repository.quickcommandrepository.QuickCommandService_MembersInjector;
import com.samsung.android.bixby.companion.repository.quickcommandrepository.quickcommand.QuickCommandRepository_Factory;
import com.samsung.android.bixby.companion.repository.quickcommandrepository.quickcommand.remote.QuickCommandRemoteRepository_Factory;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import java.util.Objects;

public final class DaggerQuickCommandComponent {

    private DaggerQuickCommandComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static QuickCommandComponent create() {
        return new Builder().build();
    }

    public static final class QuickCommandComponentImpl implements QuickCommandComponent {

        /**
         * Caches the first QuickCommandRemoteRepository its factory makes and returns it on every
         * later call.
         */
        Provider quickCommandRemoteRepositoryProvider;

        Provider quickCommandRepositoryProvider;
        private final QuickCommandComponentImpl quickCommandComponentImpl;

        public QuickCommandComponentImpl() {
            this.quickCommandComponentImpl = this;
            initialize();
        }

        /**
         * The remote provider must be assigned first. The repository factory keeps the provider
         * reference it is given, so swapping these lines would leave it holding null and fail when
         * the repository is first requested.
         */
        private void initialize() {
            this.quickCommandRemoteRepositoryProvider = DoubleCheck.provider(QuickCommandRemoteRepository_Factory.create());
            this.quickCommandRepositoryProvider = DoubleCheck.provider(QuickCommandRepository_Factory.create(this.quickCommandRemoteRepositoryProvider));
        }

        @Override // com.samsung.android.bixby.companion.repository.quickcommandrepository.di.QuickCommandComponent
        public void inject(QuickCommandService quickCommandService) {
            injectQuickCommandService(quickCommandService);
        }

        private QuickCommandService injectQuickCommandService(QuickCommandService quickCommandService) {
            // Each inject call wraps the same scoped provider in a new Lazy, so every injected
            // service still ends up with the one repository instance of this component.
            QuickCommandService_MembersInjector.injectMQuickCommandRepository(quickCommandService, DoubleCheck.lazy(this.quickCommandRepositoryProvider));
            return quickCommandService;
        }
    }

    public static final class Builder {
        private Builder() {
        }

        @Deprecated
        public Builder commonModule(CommonModule commonModule) {
            Objects.requireNonNull(commonModule);
            return this;
        }

        public QuickCommandComponent build() {
            return new QuickCommandComponentImpl();
        }
    }
}
