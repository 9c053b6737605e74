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
 * Only the paths differ from OauthService2_0; annotation names and types match, so
 * IOauthDataSourceImpl serves both without changes.
 */
public interface OauthService3_0 extends OauthService {

    @Override
    @f_2("/bixby3/v1/user/oauth/url")
    z_2<ResponseCommon<OauthUrl>> getAuthUrlSingle(@t("capsuleId") String capsuleId, @t("providerId") String providerId, @t("revision") String revision);

    /**
     * This is not a prefix swap of the v1 path: it is /oauth/list, not /oauth/oauth-list.
     */
    @Override
    @f_2("/bixby3/v1/user/oauth/list")
    z_2<ResponseCommon<OauthAccountList>> getCapsuleAccountListSingle(@t("revision") String revision);

    @Override
    @o_2("/bixby3/v1/user/oauth/link")
    b_2 linkCompletable(@a_2 K_2 requestBody);

    @Override
    @o_2("/bixby3/v1/user/oauth/unlink")
    b_2 unlinkCompletable(@a_2 K_2 requestBody);
}
