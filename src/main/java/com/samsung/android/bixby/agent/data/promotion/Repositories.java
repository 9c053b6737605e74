/*
 * Static shortcuts into the DataSourceProvider singleton; the notification accessor hands back its
 * SmcsDataSource.
 */
package com.samsung.android.bixby.agent.data.promotion;

public interface Repositories {

    static PromotionRepository getPromotionRepository() {
        return DataSourceProvider.getInstance().getPromotionRepository();
    }

    static SmcsDataSource getNotificationRepository() {
        return DataSourceProvider.getInstance().getSmcsDataSource();
    }
}
