/*
 * Singleton holding two remote service clients created by ServiceFactory, each with its own new
 * QuickCommandConfig. QuickCommandService is exposed as the secondary service and
 * QuickCommandRecommendationService as the primary one. Both clients are built in the constructor,
 * so the first getInstance call pays the creation cost and the getters only return fields. The
 * constructor is public, so any direct construction builds a separate pair of clients outside the
 * singleton.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository;

import com.samsung.android.bixby.agent.data.config.QuickCommandConfig;
import com.samsung.android.bixby.agent.data.core.remote.service.ServiceFactory;
import com.samsung.android.bixby.agent.data.quickcommandrepository.remote.v0.QuickCommandRecommendationService;
import com.samsung.android.bixby.agent.data.quickcommandrepository.remote.v0.QuickCommandService;

public class ServiceLocator {

    private static class InstanceHolder {
        private static final ServiceLocator instance = new ServiceLocator();
    }

    public static ServiceLocator getInstance() {
        return InstanceHolder.instance;
    }

    private QuickCommandService secondaryService;

    private QuickCommandRecommendationService primaryService;

    public ServiceLocator() {
        initServices();
    }

    private void initServices() {
        secondaryService = ServiceFactory.createService(QuickCommandService.class,
                new QuickCommandConfig());
        primaryService = ServiceFactory.createService(QuickCommandRecommendationService.class,
                new QuickCommandConfig());
    }

    public QuickCommandService getSecondaryService() {
        return secondaryService;
    }

    public QuickCommandRecommendationService getPrimaryService() {
        return primaryService;
    }
}
