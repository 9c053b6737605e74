/*
 * Declares the raw OAuth calls that versioned Retrofit interfaces bind to paths. The URL and
 * account-list lookups return a ResponseCommon wrapper. Link and unlink take a request body that
 * the caller has already built and carry no result value.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.oauth.remote;

import okhttp3.RequestBody;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.oauth.OauthAccountList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.oauth.OauthUrl;

public interface OauthService {

    Single<ResponseCommon<OauthUrl>> getAuthUrlSingle(String capsuleId, String providerId, String revision);

    Single<ResponseCommon<OauthAccountList>> getCapsuleAccountListSingle(String revision);

    Completable linkCompletable(RequestBody requestBody);

    Completable unlinkCompletable(RequestBody requestBody);
}
