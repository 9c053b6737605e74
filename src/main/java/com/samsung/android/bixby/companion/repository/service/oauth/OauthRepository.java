package com.samsung.android.bixby.companion.repository.service.oauth;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.oauth.OauthAccount;

import f.d.b_2;
import f.d.x;

import java.util.List;

public interface OauthRepository {

    x<List<OauthAccount>> fetchAccounts(String revision);
    x<String> fetchUrl(String capsuleId, String providerId, String revision);
    /**
     * Takes the same three identifiers as fetchUrl, plus the verification code and state that
     * unlinkAccount does not need.
     */
    b_2 linkAccount(String capsuleId, String providerId, String revision, String verificationCode, String state);

    b_2 unlinkAccount(String capsuleId, String providerId, String revision);
}
