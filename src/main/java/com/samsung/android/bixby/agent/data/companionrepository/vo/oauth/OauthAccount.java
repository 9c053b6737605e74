/*
 * Gson data holder for one OAuth account entry: the capsule it belongs to, the providers already
 * linked (as plain strings), the providers not yet linked (as UnlinkedProviders objects with a
 * login label and auth URL), and a linking flag.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.oauth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OauthAccount {
    @Expose
    @SerializedName("capsuleId")
    public String capsuleId;

    /**
     * Starts as null, so if an account's JSON lacks this key the field is null rather than an
     * empty list.
     */
    @Expose
    @SerializedName("unlinkedProviders")
    public List<UnlinkedProviders> unlinkedProviders = null;

    @Expose
    @SerializedName("linkedProviders")
    public List<String> linkedProviders = null;

    /**
     * A boxed Boolean, so a missing or null JSON value stays null instead of becoming false, and
     * callers that unbox it must check for null first.
     */
    @Expose
    @SerializedName("samsungAccountLinking")
    public Boolean samsungAccountLinking;

    public String getCapsuleId() {
        return capsuleId;
    }

    public void setCapsuleId(String capsuleId) {
        this.capsuleId = capsuleId;
    }

    public List<UnlinkedProviders> getUnlinkedProviders() {
        return unlinkedProviders;
    }

    public void setUnlinkedProviders(List<UnlinkedProviders> unlinkedProviders) {
        this.unlinkedProviders = unlinkedProviders;
    }

    public List<String> getLinkedProviders() {
        return linkedProviders;
    }

    public void setLinkedProviders(List<String> linkedProviders) {
        this.linkedProviders = linkedProviders;
    }

    public Boolean getSamsungAccountLinking() {
        return samsungAccountLinking;
    }

    public void setSamsungAccountLinking(Boolean samsungAccountLinking) {
        this.samsungAccountLinking = samsungAccountLinking;
    }
}
