/*
 * Single entry point for filling a ServiceLocator with lazily built repositories.
 */
package com.samsung.android.bixby.companion.repository.data.di;

import com.samsung.android.bixby.companion.repository.service.ServiceLocator;

public interface RepositoryInjector {
    void inject(ServiceLocator provider);
}
