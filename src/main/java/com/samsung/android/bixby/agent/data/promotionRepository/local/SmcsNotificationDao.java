package com.samsung.android.bixby.agent.data.promotionRepository.local;

import com.samsung.android.bixby.agent.data.promotionRepository.vo.SlotConfig;
import com.samsung.android.bixby.agent.data.promotionRepository.vo.SmcsNotification;

import f.d.l0.a;
import f.d.l_2;
import f.d.x;

import java.util.List;

public abstract class SmcsNotificationDao {

    public abstract void deleteAll();

    public abstract l_2<String> getRecallTime();

    public abstract x<SlotConfig> getSlotConfig();

    public abstract SmcsNotification getNotification();

    /**
     * Built on getNotification, which blocks and returns null on an empty table, and yields that
     * row's slotData list.
     */
    public l_2<List<SmcsNotification.SlotData>> getSlotData() {
        return l_2.n(this::getNotification)
                .y(a.c())
                .o(notification -> notification.slotData);
    }

    public abstract void clearSlotData();

    public abstract void insert(SmcsNotification notification);

}
