/*
 * Contract for card data: the slot list, one card's full hint contents, and the watch hint-card
 * list, either forced from the network or possibly served from cache.
 */
package com.samsung.android.bixby.agent.data.companionrepository.card;

import com.samsung.android.bixby.agent.data.companionrepository.vo.card.CardDetail;
import com.samsung.android.bixby.agent.data.companionrepository.vo.card.HintForCard;
import com.samsung.android.bixby.agent.data.companionrepository.vo.card.SlotList;

import io.reactivex.Single;

import java.util.List;

public interface ICardDataSource {
    Single<SlotList> getSlotListSingle();

    /**
     * feedKey may be null; the watch path in CardRepository passes null.
     */
    Single<CardDetail<HintForCard>> getHintCardAllContentsSingle(String cardId,
                                                                 List<String> subType,
                                                                 String feedKey);

    Single<List<CardDetail<HintForCard>>> getHintCardContentsForWatchByForce();

    /**
     * In CardRepository, false returns cached cards when present and refreshes them afterwards.
     */
    Single<List<CardDetail<HintForCard>>> getHintCardContentsForWatch(boolean byForce);
}
