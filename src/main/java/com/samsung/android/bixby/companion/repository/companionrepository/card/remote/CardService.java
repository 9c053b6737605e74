/*
 * Retrofit interface for the two card endpoints. Each returns its payload inside ResponseCommon
 * and sends the content selection and feed key as query parameters.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.card.remote;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.card.CapsuleForCard;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.card.CardDetail;

/**
 * This class defines service API of card
 */

public interface CardService {

    /**
     * With cardId "c1", contentsType "ALL" and revision "r2", the request is GET
     * /companion/main/v1/card/c1/capsules?contentSelectType=ALL&feedKey=r2.
     */
    @GET("/companion/main/v1/card/{cardId}/capsules")
    Single<ResponseCommon<CardDetail<CapsuleForCard>>> getCapsuleCardContentsSingle(@Path("cardId") String cardId,
                                                                                @Query("contentSelectType") String contentsType,
                                                                                @Query("feedKey") String revision);
    /**
     * Sends the same query pair as the card call but has no card id in the path, so it takes no
     * card argument.
     */
    @GET("/companion/main/v1/card/capsules/newest")
    Single<ResponseCommon<CardDetail<CapsuleForCard>>> getNewCapsuleContentsSingle(@Query("contentSelectType") String contentsType,
                                                                                @Query("feedKey") String revision);
}
