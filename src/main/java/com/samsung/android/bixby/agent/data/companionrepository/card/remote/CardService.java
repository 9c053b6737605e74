/*
 * Retrofit definition of two GET requests. Each wraps its payload in ResponseCommon, which callers
 * unwrap with getDetail before using or caching it.
 */
package com.samsung.android.bixby.agent.data.companionrepository.card.remote;

import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.companionrepository.vo.card.CardDetail;
import com.samsung.android.bixby.agent.data.companionrepository.vo.card.HintForCard;
import com.samsung.android.bixby.agent.data.companionrepository.vo.card.SlotList;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CardService {
    @GET("/companion/main/v1/slots")
    Single<ResponseCommon<SlotList>> getSlotListSingle();

    /**
     * cardId fills the path segment. Retrofit sends each element of subType as a repeated
     * deviceSubtypes parameter and omits a null feedKey. The request time goes in the x-datetime
     * header.
     */
    @GET("/companion/main/v1/card/{cardId}/hints")
    Single<ResponseCommon<CardDetail<HintForCard>>> getHintCardContentsSingle
            (@Path("cardId") String cardId,
             @Query("contentSelectType") String contentSelectType,
             @Query("deviceSubtypes") List<String> subType,
             @Query("feedKey") String feedKey,
             @Header("x-datetime") String currentDateTime);

}
