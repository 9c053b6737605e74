/*
 * Fetches card data from the remote CardService and writes each successful response to
 * CardCacheUtils under a string key. On a network error the same key is read back through
 * CardCacheUtils. The watch path chains these calls: it loads the slot list, picks the hint cards,
 * fetches each card's full contents and caches the combined list under "ASSIHOME_CARDS". A later
 * non-forced call can return that list at once and refresh it in the background. The cache keys
 * are the only state that these reads and writes share.
 */
package com.samsung.android.bixby.agent.data.companionrepository.card;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.companionrepository.CompanionServiceMgr;
import com.samsung.android.bixby.agent.data.companionrepository.InjectionCompanion;
import com.samsung.android.bixby.agent.data.companionrepository.card.remote.CardService;
import com.samsung.android.bixby.agent.data.companionrepository.utils.CardCacheUtils;
import com.samsung.android.bixby.agent.data.companionrepository.utils.CardUtils;
import com.samsung.android.bixby.agent.data.companionrepository.vo.card.CardDetail;
import com.samsung.android.bixby.agent.data.companionrepository.vo.card.HintForCard;
import com.samsung.android.bixby.agent.data.companionrepository.vo.card.Slot;
import com.samsung.android.bixby.agent.data.companionrepository.vo.card.SlotList;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CardRepository implements ICardDataSource{
    /**
     * Held only to be passed to CardCacheUtils when a request fails and the cached copy is read
     * back.
     */
    public final Context mContext;

    @Inject
    public CardRepository(Context context) {
        mContext = context;
    }

    @Override
    public Single<SlotList> getSlotListSingle() {
        return getCardService().getSlotListSingle()
                .map(ResponseCommon::getDetail)
                .map(item -> {
                    // The same "slot_list" key is used by the fallback below, so a failed fetch
                    // reads back the last slot list that was stored here.
                    String key = "slot_list";
                    CardCacheUtils.cacheItem(key, item);
                    return item;
                })
                .onErrorResumeNext(throwable -> {
                    String key = "slot_list";
                    Type slotListType = new TypeToken<SlotList>(){}.getType();
                    // The original throwable is passed along, so the choice between the cached
                    // value and the error is left to CardCacheUtils.
                    return CardCacheUtils.getCachedItemSingleIfNoNetwork(mContext, key, slotListType, throwable);
                });
    }

    @Override
    public Single<CardDetail<HintForCard>> getHintCardAllContentsSingle(String cardId,
                                                                  List<String> subType,
                                                                  String feedKey) {
        String contentSelectType = "ALL";
        // The cache key joins the card id and the select type, so card "c1" is stored under
        // "c1_ALL" and each card gets its own entry.
        String cardDetailKey = cardId.concat("_").concat(contentSelectType);
        return getCardService().getHintCardContentsSingle(cardId, contentSelectType, subType, feedKey, CardUtils.getCurrentDateTime())
                .map(ResponseCommon::getDetail)
                .map(item -> {
                    String key = cardDetailKey;
                    CardCacheUtils.cacheItem(key, item);

                    return item;
                })
                .onErrorResumeNext(throwable -> {
                    String key = cardDetailKey;
                    // A parameterised Type is built so Gson can rebuild the generic CardDetail of
                    // HintForCard from the cache.
                    Type resultType = CardCacheUtils.getType(CardDetail.class, HintForCard.class);
                    return CardCacheUtils.getCachedItemSingleIfNoNetwork(mContext, key, resultType, throwable);
                });
    }

    @Override
    public Single<List<CardDetail<HintForCard>>> getHintCardContentsForWatchByForce() {
        return getHintCardContentsForWatch(true);
    }

    @Override
    public Single<List<CardDetail<HintForCard>>> getHintCardContentsForWatch(boolean byForce) {
        // A forced call skips the cache and always goes to the network.
        if (byForce) {
            return getHintCardForWatch();
        } else {
            Type type = new TypeToken<List<CardDetail<HintForCard>>>(){}.getType();
            List<CardDetail<HintForCard>> savedData = CardCacheUtils.getCachedItem("ASSIHOME_CARDS", type);
            // A null result means nothing has been cached yet, so the caller must wait for a
            // network fetch.
            if (savedData == null) {
                return getHintCardForWatch();
            }
            // Serve the cached cards right away and refresh the cache afterwards
            return Single.just(savedData)
                    .doAfterSuccess(card -> getHintCardForWatch()
                            .subscribe(lists -> Log.Repository.i("CardRepository", "getting hint cards for watch has been completed"),
                                    throwable -> Log.Repository.e("CardRepository", "error : " + throwable.toString())));
        }
    }

    /**
     * Keeps slots whose card type is "HINT", skips empty card lists, and keeps cards whose feed
     * type is "CURATED" or "RUNNABLE_HINT". Each kept card gets its contents fetched for the
     * "watch" subtype with no feed key. flatMapSingle merges results in completion order, not slot
     * order. If no card matches, an empty list is emitted and still cached. A per-card error that
     * the fallback in getHintCardAllContentsSingle does not absorb fails the whole list.
     */
    public final Single<List<CardDetail<HintForCard>>> getHintCardForWatch() {
        return InjectionCompanion.provideCardRepository().getSlotListSingle()
                .map(SlotList::getSlots)
                .flatMapObservable(slots -> Observable.fromIterable(slots)
                        .filter(slot -> "HINT".equals(slot.getCardType()))
                        .map(Slot::getCards)
                        .filter(list -> !list.isEmpty())
                        .flatMap(list -> Observable.fromIterable(list)
                                .filter(card -> "CURATED".equals(card.getFeedType())
                                        || "RUNNABLE_HINT".equals(card.getFeedType()))
                        ))
                .flatMapSingle(card -> InjectionCompanion.provideCardRepository()
                        .getHintCardAllContentsSingle(card.getCardId(), Collections.singletonList("watch"), null))
                .toList()
                .doAfterSuccess(card -> CardCacheUtils.cacheItem("ASSIHOME_CARDS", card));
    }

    /**
     * The service is looked up on each call rather than stored in a field.
     */
    public final CardService getCardService() {
        return CompanionServiceMgr.getInstance().getCardService();
    }
}
