/*
 * Contract a component implements to fill the injected fields of a RepositoryHolder.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.di;

import com.samsung.android.bixby.agent.data.quickcommandrepository.RepositoryHolder;

public interface Injector {
    void inject(RepositoryHolder holder);
}
