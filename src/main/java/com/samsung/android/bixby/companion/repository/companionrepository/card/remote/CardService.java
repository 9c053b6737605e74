package com.samsung.android.bixby.companion.repository.companionrepository.card.remote;

import Bt.f_2;
import Bt.s_2;
import Bt.t;

import Vp.z_2;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.card.CapsuleForCard;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.card.CardDetail;

/**
 * This class defines service API of card
 */

public interface CardService {

    /**
     * cardId fills the path; contentsType goes out as contentSelectType and revision as feedKey.
     */
    @f_2("/companion/main/v1/card/{cardId}/capsules")
    z_2<ResponseCommon<CardDetail<CapsuleForCard>>> getCapsuleCardContentsSingle(@s_2("cardId") String cardId,
                                                                                @t("contentSelectType") String contentsType,
                                                                                @t("feedKey") String revision);
    /**
     * Same query parameters as the per-card call but takes no card id, reading the newest capsules
     * instead.
     */
    @f_2("/companion/main/v1/card/capsules/newest")
    z_2<ResponseCommon<CardDetail<CapsuleForCard>>> getNewCapsuleContentsSingle(@t("contentSelectType") String contentsType,
                                                                                @t("feedKey") String revision);
}
