/*
 * Fetches card lists from CardCapsuleApi and unwraps the ResponseCommon envelope, so callers
 * receive only the CardDetail.
 */
package com.samsung.android.bixby.companion.repository.card;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.card.CapsuleForCard;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.card.CardDetail;
import com.samsung.android.bixby.companion.repository.service.ServiceManager;
import com.samsung.android.bixby.companion.repository.card.remote.CardCapsuleApi;

import io.reactivex.Single;

public class CardRepositoryImpl implements CardRepository {
    /**
     * The API comes from ServiceManager through getSessionConfig, fetched again on every call.
     */
    private CardCapsuleApi getCardService()
    {
        CardCapsuleApi cardService = ServiceManager.getInstance().getSessionConfig();
        return cardService;
    }

    @Override
    public Single<CardDetail<CapsuleForCard>> getCards(String appVersion, String revision) {
        // Passes the fixed filter ALL as the middle argument, between app version and revision.
        return getCardService().getCardCapsules(appVersion, "ALL", revision).map(ResponseCommon::getDetail);
    }

    @Override
    public Single<CardDetail<CapsuleForCard>> getCapsuleCards(String appVersion) {
        // Here ALL comes first and the app version second, the reverse of the argument order in
        // getCards.
        return getCardService().getNewestCapsules("ALL", appVersion).map(ResponseCommon::getDetail);
    }
}
