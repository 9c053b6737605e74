package com.samsung.android.bixby.agent.common.samsungaccount.sdk;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.SaProfilePreferences;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.SaServiceListener;
import com.samsung.android.bixby.agent.common.samsungaccount.sdk.ssp.AccountApi;
import com.samsung.android.bixby.agent.common.samsungaccount.sdk.ssp.ApiHeaders;
import com.samsung.android.bixby.agent.common.samsungaccount.sdk.ssp.UserInformationResponse;
import com.samsung.android.bixby.agent.common.util.provision.SamsungAccountStore;

import d.c.e.f_2;

import f.d.b_2;
import f.d.q;

import java.util.Optional;

import m.n;
import m.q.a.h_2;
import m.r.b.a;

/**
 * Fetches the profile for the stored user id and saves it to SaProfilePreferences and
 * SamsungAccountStore. The outcome is reported once to the listener passed to requestProfile.
 */
public class SaProfileTask {
    /**
     * Holds the latest requestProfile listener. Reusing one instance replaces the earlier
     * listener.
     */
    private SaServiceListener callback;

    private static n createApi() {
        // Pass-through interceptor: proceeds with the unmodified request
        j.b0.b_2 clientBuilder = new j.b0.b_2()
                .a(chain -> chain.d(chain.f()));

        return new n.b_2()
                .c("https://" + SamsungAccountStore.getAuthUrl())
                .g(clientBuilder.b())
                .b(a.d())
                .a(h_2.d())
                .e();
    }

    private q<UserInformationResponse> requestUserInformation(n api) {
        LogModule.Common.info("SaProfileTask", "inquiryUserInformation");
        // The user id and auth headers are read when the call runs, not when the chain is built.
        return q.w(() -> {
            LogModule.Common.info("SaProfileTask", "inquiryUserInformation");
            return api.d(AccountApi.class)
                    .b(SamsungAccountStore.getUserId(), ApiHeaders.getAuthHeaders());
        })
                .G0(f.d.l0.a.c())
                .t0(e -> q.O(() -> {
                    String errorMessage;
                    // The new Throwable keeps only the message, which may itself be null.
                    if (e != null) {
                        errorMessage = e.getMessage();
                    } else {
                        errorMessage = "Remote call error";
                    }

                    return new Throwable(errorMessage);
                }));
    }

    private void fetchUserInformation() {
        q.w(() -> q.j0(createApi()))
                .S(this::requestUserInformation)
                .X(this::storeUserInformation)
                .A(f.d.d0.b.a.c())
                .H(this::onUserInfoSuccess, this::onUserInfoError);
    }

    private b_2 storeUserInformation(UserInformationResponse response) {
        LogModule.Common.info("SaProfileTask", "storeUserInformation");
        if (response == null) {
            return b_2.q(new Throwable("Response is null"));
        }

        // Login id goes to both stores and to saInfo, so all three hold the same value.
        SaProfilePreferences.setLoginId2(response.getLoginId());
        SaProfilePreferences.setNickName2(response.getNickName());
        SaProfilePreferences.setAccountGivenName2(response.getAccountGivenName());
        SaProfilePreferences.setAccountFamilyName2(response.getAccountFamilyName());
        SaProfilePreferences.setBirthDay2(response.getBirthDate());
        SamsungAccountStore.setLoginId(response.getLoginId());
        SamsungAccountStore.setBirthday(response.getBirthDate());
        SamsungAccountStore.setIsoCountry(response.getCountryCode());

        // When getSaInfo returns null, the account info update is skipped without failing the
        // request.
        Optional.ofNullable(SaHelper.getSaInfo())
                .ifPresent(saInfo -> {
                    saInfo.setLoginId(response.getLoginId());

                    // Serialized after setLoginId, so the stored account info carries the new
                    // login id.
                    String accountInfo = new f_2().u(saInfo);
                    SamsungAccountStore.setAccountInfo(accountInfo);
                });
        return b_2.f();
    }

    /**
     * The listener learns the outcome from which method is called: onUnbound after storing,
     * onBound on any error.
     */
    private void onUserInfoSuccess() {
        LogModule.Common.info("SaProfileTask", "Response success");
        callback.onUnbound();
    }

    private void onUserInfoError(Throwable error) {
        LogModule.Common.info("SaProfileTask", "Response error");
        callback.onBound();
    }

    public void requestProfileById(String accountId, SaServiceListener callback) {
    }

    public void requestProfile(SaServiceListener callback) {
        LogModule.Common.info("SaProfileTask", "request");
        this.callback = callback;
        fetchUserInformation();
    }
}
