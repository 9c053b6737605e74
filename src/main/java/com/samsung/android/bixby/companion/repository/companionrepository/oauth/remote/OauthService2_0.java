package com.samsung.android.bixby.companion.repository.companionrepository.oauth.remote;

import Bt.a_2;
import Bt.f_2;
import Bt.o_2;
import Bt.t;

import Gs.K_2;

import Vp.b_2;
import Vp.z_2;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.oauth.OauthAccountList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.oauth.OauthUrl;

/**
 * OAuth endpoints here are under /companion/v1, while the notice endpoint of the same generation
 * is under /companion/v2.
 */
public interface OauthService2_0 extends OauthService {

    @Override
    @f_2("/companion/v1/user/oauth/url")
    z_2<ResponseCommon<OauthUrl>> getAuthUrlSingle(@t("capsuleId") String capsuleId, @t("providerId") String providerId, @t("revision") String revision);

    /**
     * This path ends in oauth-list, but under bixby3 it ends in list, so the prefix is not the
     * only difference between versions.
     */
    @Override
    @f_2("/companion/v1/user/oauth/oauth-list")
    z_2<ResponseCommon<OauthAccountList>> getCapsuleAccountListSingle(@t("revision") String revision);

    @Override
    @o_2("/companion/v1/user/oauth/link")
    b_2 linkCompletable(@a_2 K_2 requestBody);

    @Override
    @o_2("/companion/v1/user/oauth/unlink")
    b_2 unlinkCompletable(@a_2 K_2 requestBody);
}
