package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.coreservice.core.CoreService;

import java.util.List;

/**
 * Component interface for the CoreService.
 * This interface defines the injection, the lifecycle targets and the builder for the CoreService.
 */
public interface CoreServiceComponent {

    /**
     * Injects the necessary services into the CoreService instance.
     *
     * @param service The CoreService instance to inject services into.
     */
    void inject(CoreService service);

    /**
     * Returns the list of LifecycleCallback targets.
     *
     * @return The list of LifecycleCallback targets.
     */
    List<LifecycleCallback> getTargets();

    /**
     * Builder interface for CoreServiceComponent.
     */
    interface Builder {
        /**
         * Sets the dependencies for the CoreServiceComponent.
         *
         * @param dependencies The dependencies for the CoreServiceComponent.
         * @return The Builder instance.
         */
        Builder dependencies(ServiceDependencies dependencies);

        /**
         * Builds the CoreServiceComponent.
         *
         * @return The built CoreServiceComponent.
         */
        CoreServiceComponent build();
    }
}
