package com.samsung.android.bixby.companion.repository.service.oauth;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.oauth.OauthAccount;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.oauth.OauthAccountList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.oauth.OauthUrl;
import com.samsung.android.bixby.companion.repository.pref.NetUtils;
import com.samsung.android.bixby.companion.repository.service.ServiceManager2;
import com.samsung.android.bixby.companion.repository.service.oauth.api.OauthApi;

import d.c.e.o;

import f.d.b_2;
import f.d.x;

import java.util.List;

public class OauthRepositoryImpl implements OauthRepository {

    /**
     * Looked up on every call rather than stored, so each request uses whatever ServiceManager2
     * returns at that moment.
     */
    private OauthApi api() {
        return ServiceManager2.getInstance().getLocaleConfig();
    }

    @Override
    public x<List<OauthAccount>> fetchAccounts(String revision) {
        // Order matters: getDetail yields the OauthAccountList that getOauthAccounts expects, and
        // the mapper needs the resulting List.
        return api().fetchOauthAccounts(revision)
                .B(ResponseCommon::getDetail)
                .B(OauthAccountList::getOauthAccounts)
                .B(OauthAccountsMapper.INSTANCE);
    }

    @Override
    public x<String> fetchUrl(String capsuleId, String providerId, String revision) {
        return api().fetchOauthUrl(capsuleId, providerId, revision)
                .B(ResponseCommon::getDetail)
                .B(OauthUrl::getUrl);
    }

    @Override
    public b_2 linkAccount(String capsuleId, String providerId, String revision, String verificationCode, String state) {
        // Key names match the query parameter names used by fetchOauthUrl, plus verificationCode
        // and state.
        o payload = new o();
        payload.z("capsuleId", capsuleId);
        payload.z("providerId", providerId);
        payload.z("revision", revision);
        payload.z("verificationCode", verificationCode);
        payload.z("state", state);
        return api().postLink(NetUtils.toRequestBody(payload));
    }

    @Override
    public b_2 unlinkAccount(String capsuleId, String providerId, String revision) {
        o payload = new o();
        payload.z("capsuleId", capsuleId);
        payload.z("providerId", providerId);
        payload.z("revision", revision);
        return api().postUnlink(NetUtils.toRequestBody(payload));
    }
}
