package com.samsung.android.bixby.companion.repository.companionrepository.oauth;

import Vp.b_2;
import Vp.z_2;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.oauth.OauthAccount;

import java.util.List;

public interface IOauthDataSource {

    z_2<String> getAuthUrlSingle(String capsuleId, String providerId, String revision);

    z_2<List<OauthAccount>> getCapsuleAccountListSingle(String revision);

    /**
     * verificationCode and state are sent unchanged, together with the three ids, in a single
     * request body.
     */
    b_2 linkCompletable(String capsuleId, String providerId, String revision, String verificationCode, String state);

    b_2 unlinkCompletable(String capsuleId, String providerId, String revision);
}
