package com.samsung.android.bixby.companion.repository.companionrepository.oauth.remote;

import Gs.K_2;

import Vp.b_2;
import Vp.z_2;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.oauth.OauthAccountList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.oauth.OauthUrl;

/**
 * link and unlink take a prebuilt body, while the two fetches take plain strings that each version
 * binds to its own annotated names.
 */
public interface OauthService {

    z_2<ResponseCommon<OauthUrl>> getAuthUrlSingle(String capsuleId, String providerId, String revision);

    z_2<ResponseCommon<OauthAccountList>> getCapsuleAccountListSingle(String revision);

    b_2 linkCompletable(K_2 requestBody);

    b_2 unlinkCompletable(K_2 requestBody);
}
