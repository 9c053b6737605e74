/*
 * Abstract Room database declaring accessors for a promotion DAO and a notification DAO.
 */
package com.samsung.android.bixby.assistanthome.promotion.promotionRepository.local;

import androidx.room.RoomDatabase;

import dao.NotificationDao;
import dao.PromotionDao;

public abstract class PromotionDatabase extends RoomDatabase {
    public abstract PromotionDao getPromotionDao();

    public abstract NotificationDao getNotificationDao();
}
