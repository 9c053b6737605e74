/*
 * Turns the raw OAuth service calls into simpler reactive results and leaves subclasses to choose
 * the OauthService behind them through getOauthService. The two lookups unwrap ResponseCommon to
 * its detail and then to the field callers need. Link and unlink pack their arguments into a JSON
 * request body. The service is fetched when each method is called, so the choice is fixed when the
 * Single or Completable is built, not when it is subscribed.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.oauth;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.bridge.LogBridge;

import com.google.gson.JsonObject;
import com.samsung.android.bixby.companion.repository.common.utils.NetUtils;
import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.oauth.remote.OauthService;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.oauth.OauthAccount;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.oauth.OauthAccountList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.oauth.OauthUrl;

import java.util.List;

abstract class IOauthDataSourceImpl implements IOauthDataSource {
    private static final String TAG = "IOauthDataSourceImpl";

    public IOauthDataSourceImpl() {}

    /**
     * Supplies the service every operation goes through. It is called again on each method call,
     * so a subclass may return a different service each time.
     */
    public abstract OauthService getOauthService();

    @Override // com.samsung.android.bixby.companion.repository.companionrepository.oauth.IOauthDataSource
    public Single<String> getAuthUrlSingle(String capsuleId, String providerId, String revision) {
        Single<ResponseCommon<OauthUrl>> authUrlSingle = getOauthService().getAuthUrlSingle(capsuleId, providerId, revision);
        // Unwraps the response, then maps it to the url string
        Single<OauthUrl> unwrapped = authUrlSingle.map(ResponseCommon::getDetail);
        // RxJava's map fails the Single with a NullPointerException if getDetail or getUrl returns
        // null. A response missing its detail or URL therefore ends as an error, not as a null
        // string.
        return unwrapped.map(OauthUrl::getUrl);
    }

    @Override // com.samsung.android.bixby.companion.repository.companionrepository.oauth.IOauthDataSource
    public Single<List<OauthAccount>> getCapsuleAccountListSingle(String revision) {
        Single<ResponseCommon<OauthAccountList>> capsuleAccountListSingle = getOauthService()
                .getCapsuleAccountListSingle(revision);
        // Unwraps the response, extracts the account list and logs its size
        Single<OauthAccountList> unwrapped = capsuleAccountListSingle.map(ResponseCommon::getDetail);
        Single<List<OauthAccount>> accounts = unwrapped.map(OauthAccountList::getOauthAccounts);
        // The log step only ever sees a non-null list, because a null from getOauthAccounts has
        // already become an error in the step before. The list is passed on unchanged.
        return accounts.map(IOauthDataSourceImpl::logAccountList);
    }

    // Entry point used by the response mapper to log the fetched account list
    public static List accessLogAccountList(List list) {
        // Delegates to logAccountList through a raw List, so it logs the size and returns the same
        // list it was given.
        return logAccountList(list);
    }

    private static List<OauthAccount> logAccountList(List<OauthAccount> accounts) {
        LogBridge.info(TAG, "getCapsuleAccountListSingle::response size: " + accounts.size());
        return accounts;
    }

    @Override // com.samsung.android.bixby.companion.repository.companionrepository.oauth.IOauthDataSource
    public Completable linkCompletable(String capsuleId, String providerId, String revision, String verificationCode, String state) {
        // These property names make up the link request body. addProperty stores a null argument
        // as a JSON null member rather than leaving it out.
        JsonObject params = new JsonObject();
        params.addProperty("capsuleId", capsuleId);
        params.addProperty("providerId", providerId);
        params.addProperty("revision", revision);
        params.addProperty("verificationCode", verificationCode);
        params.addProperty("state", state);
        return getOauthService().linkCompletable(NetUtils.makeRequestBody(params));
    }

    @Override // com.samsung.android.bixby.companion.repository.companionrepository.oauth.IOauthDataSource
    public Completable unlinkCompletable(String capsuleId, String providerId, String revision) {
        JsonObject params = new JsonObject();
        params.addProperty("capsuleId", capsuleId);
        params.addProperty("providerId", providerId);
        params.addProperty("revision", revision);
        return getOauthService().unlinkCompletable(NetUtils.makeRequestBody(params));
    }
}
