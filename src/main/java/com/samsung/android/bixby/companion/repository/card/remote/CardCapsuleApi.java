/*
 * Retrofit declarations for two capsule-list requests tied to cards: the newest capsules, and the
 * capsules of one card. Each returns an RxJava Single carrying the shared response envelope around
 * a CardDetail of CapsuleForCard items.
 */
package com.samsung.android.bixby.companion.repository.card.remote;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.card.CapsuleForCard;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.card.CardDetail;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CardCapsuleApi {

    @GET("/companion/main/v1/card/capsules/newest")
    Single<ResponseCommon<CardDetail<CapsuleForCard>>> getNewestCapsules(@Query("contentSelectType") String contentSelectType,
            @Query("feedKey") String feedKey);

    /**
     * cardId fills the path segment, while contentSelectType and feedKey go into the query string,
     * where Retrofit drops any null value.
     */
    @GET("/companion/main/v1/card/{cardId}/capsules")
    Single<ResponseCommon<CardDetail<CapsuleForCard>>> getCardCapsules(@Path("cardId") String cardId,
            @Query("contentSelectType") String contentSelectType, @Query("feedKey") String feedKey);
}
