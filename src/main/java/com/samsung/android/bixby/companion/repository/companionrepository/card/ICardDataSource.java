/*
 * Declares the card lookups as Singles of CardDetail: one for a given card's capsules and one for
 * the newest capsules, each keyed by a feedKey string.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.card;

import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.card.CapsuleForCard;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.card.CardDetail;

public interface ICardDataSource {

    Single<CardDetail<CapsuleForCard>> getCapsuleCardAllContentsSingle(String cardId, String feedKey);
    Single<CardDetail<CapsuleForCard>> getNewCapsuleContentsSingle(String feedKey);
}
