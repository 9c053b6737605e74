/*
 * Backs the shared OAuth logic with the service that CompanionServiceMgr.getOauthService returns.
 * The service is looked up on the singleton on every call rather than kept in a field.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.oauth;

import com.samsung.android.bixby.companion.repository.companionrepository.CompanionServiceMgr;
import com.samsung.android.bixby.companion.repository.companionrepository.oauth.remote.OauthService;

public class OauthRepository extends IOauthDataSourceImpl {
    @Override // com.samsung.android.bixby.companion.repository.companionrepository.oauth.IOauthDataSourceImpl
    public OauthService getOauthService() {
        return CompanionServiceMgr.INSTANCE.getOauthService();
    }
}
