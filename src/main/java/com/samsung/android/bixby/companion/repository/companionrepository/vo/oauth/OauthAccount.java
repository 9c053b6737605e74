/*
 * Describes the account-linking state for one capsule id: which providers are already linked,
 * which are not linked yet along with how to start linking them, and a Boolean linking flag. Its
 * unlinked entries are UnlinkedProviders objects, and OauthAccountList holds a list of these
 * accounts.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.oauth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OauthAccount {
    @SerializedName("capsuleId")
    @Expose
    private String capsuleId;
    /**
     * Both lists start null, and Gson leaves them null when the key is missing, so an absent list
     * reads as null rather than as an empty list.
     */
    @SerializedName("linkedProviders")
    @Expose
    private List<String> linkedProviders = null;
    /**
     * This is a boxed Boolean, so it is null when the key is absent, and unboxing it straight into
     * a boolean would throw.
     */
    @SerializedName("samsungAccountLinking")
    @Expose
    private Boolean samsungAccountLinking;
    @SerializedName("unlinkedProviders")
    @Expose
    private List<UnlinkedProviders> unlinkedProviders = null;

    public String getCapsuleId() {
        return this.capsuleId;
    }

    public List<String> getLinkedProviders() {
        return this.linkedProviders;
    }

    public Boolean getSamsungAccountLinking() {
        return this.samsungAccountLinking;
    }

    public List<UnlinkedProviders> getUnlinkedProviders() {
        return this.unlinkedProviders;
    }

    public void setCapsuleId(String capsuleId) {
        this.capsuleId = capsuleId;
    }

    public void setLinkedProviders(List<String> linkedProviders) {
        this.linkedProviders = linkedProviders;
    }

    public void setSamsungAccountLinking(Boolean samsungAccountLinking) {
        this.samsungAccountLinking = samsungAccountLinking;
    }

    public void setUnlinkedProviders(List<UnlinkedProviders> unlinkedProviders) {
        this.unlinkedProviders = unlinkedProviders;
    }
}
