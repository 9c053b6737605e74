/*
 * Exposes capsule card data as single-shot RxJava results, one query taking an app version and a
 * revision, the other only an app version.
 */
package com.samsung.android.bixby.companion.repository.card;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.card.CapsuleForCard;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.card.CardDetail;

import io.reactivex.Single;

public interface CardRepository {
    public Single<CardDetail<CapsuleForCard>> getCards(String appVersion, String revision);

    Single<CardDetail<CapsuleForCard>> getCapsuleCards(String appVersion);
}
