/*
 * Singleton that builds the promotion and tag services through ServiceFactory, each with its own
 * request config. reset rebuilds both services, then clears and reinitializes the notification
 * repository and calls onSignOut on the promotion repository, so code that calls
 * getPromotionService on each use picks up the rebuilt service.
 */
package com.samsung.android.bixby.agent.data.promotion;

import com.samsung.android.bixby.agent.data.core.remote.service.ServiceFactory;
import com.samsung.android.bixby.agent.data.promotion.api.DefaultRequestConfig;
import com.samsung.android.bixby.agent.data.promotion.api.PromotionRequestConfig;
import com.samsung.android.bixby.agent.data.promotion.api.PromotionService;
import com.samsung.android.bixby.agent.data.promotion.api.PromotionTag;

public class SmcsManager {

    private PromotionService promotionService;
    private PromotionTag promotionTag;


    private static class InstanceHolder {
        /**
         * Created, with its services already built, on the first getInstance call.
         */
        private static final SmcsManager INSTANCE = new SmcsManager();
    }

    public static SmcsManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private SmcsManager() {
        initServices();
    }

    private void initServices() {
        // New config objects are made on each build, so reset does not reuse the previous configs.
        PromotionRequestConfig promotionConfig = new PromotionRequestConfig();
        DefaultRequestConfig tagConfig = new DefaultRequestConfig();
        promotionService = ServiceFactory.createService(PromotionService.class, promotionConfig);
        promotionTag = ServiceFactory.createService(PromotionTag.class, tagConfig);
    }

    public PromotionService getPromotionService() {
        return promotionService;
    }

    public void reset() {
        initServices();
        Repositories.getNotificationRepository().clear();
        Repositories.getNotificationRepository().initSmcs();
        Repositories.getPromotionRepository().onSignOut();
    }
}
