package com.samsung.android.bixby.companion.repository.companionrepository.card;

import Vp.z_2;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.card.CapsuleForCard;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.card.CardDetail;

public interface ICardDataSource {

    /**
     * feedKey arrives in CardRepository as its revision argument, which is sent back out as the
     * feedKey query parameter.
     */
    z_2<CardDetail<CapsuleForCard>> getCapsuleCardAllContentsSingle(String cardId, String feedKey);
    z_2<CardDetail<CapsuleForCard>> getNewCapsuleContentsSingle(String feedKey);
}
