/*
 * Implements OauthRepository over the OauthApi that ServiceManager returns. Reads unwrap the
 * ResponseCommon envelope with getDetail and then take the needed field, so callers get a plain
 * account list or URL string. Writes put the identifying fields into a JSON object, send it as the
 * request body and complete without a value. Nothing is cached here.
 */
package com.samsung.android.bixby.companion.repository.service.oauth;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.oauth.OauthAccount;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.oauth.OauthAccountList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.oauth.OauthUrl;
import com.samsung.android.bixby.companion.repository.pref.NetUtils;
import com.samsung.android.bixby.companion.repository.service.ServiceManager;
import com.samsung.android.bixby.companion.repository.service.oauth.api.OauthApi;

import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public class OauthRepositoryImpl implements OauthRepository {

    /**
     * Looked up on every call rather than stored, so each request uses whatever ServiceManager
     * returns at that moment.
     */
    private OauthApi api() {
        return ServiceManager.getInstance().getLocaleConfig();
    }

    @Override
    public Single<List<OauthAccount>> getOauthAccounts(String revision) {
        // Three steps: envelope to detail, detail to account list, then the logging mapper. Under
        // RxJava 2, a null from either getter ends the Single with a NullPointerException.
        return api().fetchOauthAccounts(revision)
                .map(ResponseCommon::getDetail)
                .map(OauthAccountList::getOauthAccounts)
                .map(OauthAccountsMapper.INSTANCE);
    }

    @Override
    public Single<String> fetchUrl(String capsuleId, String providerId, String revision) {
        // A null detail or URL likewise fails the Single instead of emitting.
        return api().fetchOauthUrl(capsuleId, providerId, revision)
                .map(ResponseCommon::getDetail)
                .map(OauthUrl::getUrl);
    }

    @Override
    public Completable linkAccount(String capsuleId, String providerId, String revision, String verificationCode, String state) {
        // These keys are the JSON field names the link endpoint receives; Gson's addProperty
        // stores a null argument as JSON null.
        JsonObject payload = new JsonObject();
        payload.addProperty("capsuleId", capsuleId);
        payload.addProperty("providerId", providerId);
        payload.addProperty("revision", revision);
        payload.addProperty("verificationCode", verificationCode);
        payload.addProperty("state", state);
        return api().postLink(NetUtils.toRequestBody(payload));
    }

    @Override
    public Completable unlinkAccount(String capsuleId, String providerId, String revision) {
        // Same keys as linkAccount, without verificationCode and state.
        JsonObject payload = new JsonObject();
        payload.addProperty("capsuleId", capsuleId);
        payload.addProperty("providerId", providerId);
        payload.addProperty("revision", revision);
        return api().postUnlink(NetUtils.toRequestBody(payload));
    }
}
