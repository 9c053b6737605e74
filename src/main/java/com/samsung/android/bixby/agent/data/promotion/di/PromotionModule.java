/*
 * Supplies the database from PromotionDatabase.getInstance() and derives both DAOs from whichever
 * database is passed in, leaving any caching to the component's providers.
 */
package com.samsung.android.bixby.agent.data.promotion.di;

import com.samsung.android.bixby.agent.data.promotionRepository.local.BasePromotionDao;
import com.samsung.android.bixby.agent.data.promotionRepository.local.PromotionDatabase;
import com.samsung.android.bixby.agent.data.promotionRepository.local.SmcsNotificationDao;

public class PromotionModule {

    SmcsNotificationDao provideDao(PromotionDatabase database) {
        return database.smcsNotificationDao();
    }

    BasePromotionDao provideConfigDao(PromotionDatabase database) {
        return database.promotionDao();
    }

    PromotionDatabase providePromotionDatabase() {
        return PromotionDatabase.getInstance();
    }
}
