/*
 * Declares the injection entry point for the core service: it returns the lifecycle observers and
 * fills the service's injected members, and is built through a builder that takes the default
 * module.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.coreservice.core.CoreService;
import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleObserver;

import java.util.List;

public interface CoreServiceComponent {

    List<CoreServiceLifeCycleObserver> getLifeCycleObservers();

    void inject(CoreService coreService);

    /**
     * The default module carries the handler and service instance, which the graph cannot make for
     * itself.
     */
    interface Builder {
        Builder withCoreServiceDefaultModule(CoreServiceDefaultModule coreServiceDefaultModule);

        CoreServiceComponent build();
    }
}
