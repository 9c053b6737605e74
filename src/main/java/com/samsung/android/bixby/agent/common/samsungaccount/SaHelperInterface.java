/*
 * Declares the Samsung account operations: checking for a signed-in account, reading its ids, and
 * building intents for sign-in, token requests and personal info. Token and auth-code results
 * arrive asynchronously through listener callbacks, and token listeners can also be registered as
 * observers.
 */
package com.samsung.android.bixby.agent.common.samsungaccount;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.SaAuthResultListener;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.SaTokenResultListener;

public interface SaHelperInterface {

    boolean hasAccount();

    String getAccountId();

    String getClientId();

    Intent createSignInIntent();

    Intent createRequestTokenIntent();

    Intent createPersonalInfoIntent();

    void requestToken(SaInfo saInfo, SaTokenResultListener listener);

    void requestAuthCode(SaAuthResultListener listener);

    void release();

    /**
     * Observers must be non-null and are detached with removeObserver.
     */
    void addObserver(@NonNull SaTokenResultListener listener);

    void removeObserver(@NonNull SaTokenResultListener listener);

}
