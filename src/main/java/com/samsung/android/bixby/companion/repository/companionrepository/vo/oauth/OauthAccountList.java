/*
 * Wraps the JSON array under "oauthAccounts" as a list of OauthAccount, each carrying its own
 * linked and unlinked providers. The list is null if the key is missing.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.oauth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OauthAccountList {
    @SerializedName("oauthAccounts")
    @Expose
    private List<OauthAccount> oauthAccounts;

    public List<OauthAccount> getOauthAccounts() {
        return this.oauthAccounts;
    }

    public void setOauthAccounts(List<OauthAccount> oauthAccounts) {
        this.oauthAccounts = oauthAccounts;
    }
}
