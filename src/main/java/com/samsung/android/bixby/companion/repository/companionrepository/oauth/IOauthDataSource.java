/*
 * Declares the OAuth operations a data source offers. Fetching an authorization URL and the linked
 * account list return Singles. Linking or unlinking a provider for a capsule return Completables,
 * which report only success or failure.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.oauth;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.oauth.OauthAccount;

import java.util.List;

public interface IOauthDataSource {

    Single<String> getAuthUrlSingle(String capsuleId, String providerId, String revision);

    Single<List<OauthAccount>> getCapsuleAccountListSingle(String revision);

    Completable linkCompletable(String capsuleId, String providerId, String revision, String verificationCode, String state);

    Completable unlinkCompletable(String capsuleId, String providerId, String revision);
}
