/*
 * Contract for a Samsung account backend: intents for the account screens, sign-in, token refresh
 * and checks reported through listeners, account availability, and the access token and account
 * id. SaHelper keeps one implementation, chosen in its init, and forwards its static calls to it.
 */
package com.samsung.android.bixby.agent.common.samsungaccount;

import android.content.Intent;

import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.AuthCodeListener;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.SaServiceListener;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.TokenListener;

public interface SaAccountService {
    Intent getAccountManagerIntent();

    Intent getSettingsIntent();

    Intent getProfileIntent();

    Intent getAccountIntent();

    Intent getLogoutIntent();

    void signIn(SaServiceListener callback);

    void signInWithUserId(String userId, SaServiceListener callback);

    void updateSaInfo(SaInfo saInfo, TokenListener listener);

    void refreshSaInfo(TokenListener listener);

    void checkAccount(TokenListener listener);

    boolean isAccountAvailable();

    void release();

    String getAccessToken();

    String getAccountId();

    void registerListener(AuthCodeListener authCodeListener);
}
