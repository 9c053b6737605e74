/*
 * Declares the operations on the stored SmcsNotification rows, which SmcsNotificationDaoImpl
 * implements. getSlotData is the only method with a body: it builds an RxJava Maybe on top of the
 * blocking getNotification.
 */
package com.samsung.android.bixby.agent.data.promotionRepository.local;

import com.samsung.android.bixby.agent.data.promotionRepository.vo.SlotConfig;
import com.samsung.android.bixby.agent.data.promotionRepository.vo.SmcsNotification;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public abstract class SmcsNotificationDao {

    public abstract void deleteAll();

    public abstract Maybe<String> getRecallTime();

    public abstract Single<SlotConfig> getSlotConfig();

    public abstract SmcsNotification getNotification();

    /**
     * getNotification runs on the io scheduler when subscribed; if it returns null because the
     * table is empty, fromCallable completes empty and map never runs.
     */
    public Maybe<List<SmcsNotification.SlotData>> getSlotData() {
        return Maybe.fromCallable(this::getNotification)
                .subscribeOn(Schedulers.io())
                .map(notification -> notification.slotData);
    }

    public abstract void clearSlotData();

    public abstract void insert(SmcsNotification notification);

}
