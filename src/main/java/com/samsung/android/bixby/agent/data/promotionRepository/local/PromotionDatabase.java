package com.samsung.android.bixby.agent.data.promotionRepository.local;

import androidx.room.q0;
import androidx.room.r0;

import com.samsung.android.bixby.agent.data.common.utils.NetUtils;

public abstract class PromotionDatabase extends r0 {

    // Holder class so the database is built lazily on first use
    private static class InstanceHolder {
        private static final PromotionDatabase instance;

        static {
            // Class initialization runs once, so every caller shares this instance; if building
            // throws here, later getInstance calls fail too.
            instance = q0.a(NetUtils.getAppContext(), PromotionDatabase.class, "promotionM.db")
                    .e().d();
        }

    }

    public static PromotionDatabase getInstance() {
        return PromotionDatabase.InstanceHolder.instance;
    }

    public abstract BasePromotionDao promotionDao();

    public abstract SmcsNotificationDao smcsNotificationDao();

}
