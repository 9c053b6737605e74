/*
 * Contract for promotion data: slot configuration, a promotion list as LiveData wrapped in
 * Resource, and SMCS messages and slot data as RxJava Maybe, plus hooks for pending ids, sign-out
 * and marking notifications read.
 */
package com.samsung.android.bixby.agent.data.promotion;

import androidx.lifecycle.LiveData;

import com.samsung.android.bixby.agent.data.common.vo.Resource;
import com.samsung.android.bixby.agent.data.promotionRepository.vo.Promotion;
import com.samsung.android.bixby.agent.data.promotionRepository.vo.SlotConfig;
import com.samsung.android.bixby.agent.data.promotionRepository.vo.SmcsNotification;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public interface PromotionRepository {

    void setPendingId(String id);

    void clearPending();

    Single<SlotConfig> getSlotConfig();
    boolean isSlotSetAvailable(List<String> allowSlots);

    void refresh();

    LiveData<Resource<List<Promotion>>> getPromotions();

    /**
     * A Maybe either emits one message, completes empty or errors.
     */
    Maybe<String> observeSmcsMessage();

    Maybe<List<SmcsNotification.SlotData>> getSlotData();

    boolean hasAllowedSlots(List<String> allowedSlots);

    boolean isSmcsEnabled();

    void onSignOut();

    /**
     * The Completable reports only success or failure, never a value.
     */
    Completable markNotificationRead(SmcsNotification notification);
}
