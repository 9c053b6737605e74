/*
 * Fetches capsule card contents from the companion server and unwraps the ResponseCommon envelope,
 * so callers receive only the CardDetail payload. Both methods always request the ALL content
 * selection and send the caller's revision as the feed key.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.card;

import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.CompanionServiceMgr;
import com.samsung.android.bixby.companion.repository.companionrepository.card.remote.CardService;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.card.CapsuleForCard;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.card.CardDetail;

public class CardRepository implements ICardDataSource {

    /**
     * Looks the service up on the shared manager at every call instead of keeping a reference, so
     * each request uses whatever service the manager holds at that moment.
     */
    private CardService getCardService() {
        return CompanionServiceMgr.INSTANCE.getCardService();
    }

    @Override
    public Single<CardDetail<CapsuleForCard>> getCapsuleCardAllContentsSingle(String cardId, String revision) {
        Single<ResponseCommon<CardDetail<CapsuleForCard>>> apiSingle =
                getCardService().getCapsuleCardContentsSingle(cardId, "ALL", revision);
        // If getDetail returns null, RxJava's map emits a NullPointerException error instead of a
        // null item.
        return apiSingle.map(ResponseCommon::getDetail);
    }

    @Override
    public Single<CardDetail<CapsuleForCard>> getNewCapsuleContentsSingle(String revision) {
        Single<ResponseCommon<CardDetail<CapsuleForCard>>> apiSingle =
                getCardService().getNewCapsuleContentsSingle("ALL", revision);
        return apiSingle.map(ResponseCommon::getDetail);
    }
}
