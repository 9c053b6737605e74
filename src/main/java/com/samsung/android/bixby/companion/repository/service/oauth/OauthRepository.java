/*
 * Contract for the OAuth accounts linked to capsules: listing them, getting the URL that starts a
 * link, and linking or unlinking. Each call carries a revision string and answers through an
 * RxJava Single or Completable.
 */
package com.samsung.android.bixby.companion.repository.service.oauth;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.oauth.OauthAccount;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface OauthRepository {

    Single<List<OauthAccount>> getOauthAccounts(String revision);
    Single<String> fetchUrl(String capsuleId, String providerId, String revision);
    Completable linkAccount(String capsuleId, String providerId, String revision, String verificationCode, String state);

    Completable unlinkAccount(String capsuleId, String providerId, String revision);
}
