/*
 * Top-level wrapper that Gson fills from a JSON object whose "oauthAccounts" array becomes a list
 * of OauthAccount entries; the list is null when the key is absent.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.oauth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OauthAccountList {
    @Expose
    @SerializedName("oauthAccounts")
    public List<OauthAccount> oauthAccounts;

    public List<OauthAccount> getOauthAccounts() {
        return oauthAccounts;
    }

    public void setOauthAccounts(List<OauthAccount> oauthAccounts) {
        this.oauthAccounts = oauthAccounts;
    }
}
