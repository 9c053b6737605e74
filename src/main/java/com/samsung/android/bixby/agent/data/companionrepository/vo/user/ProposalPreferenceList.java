/*
 * Gson wrapper that reads the "preferenceProposalList" array into ProposalPreference objects; it
 * has a getter and no setter.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.ProposalPreference;

import java.util.List;

public class ProposalPreferenceList {

    /**
     * Null until Gson fills it, so when the key is absent the getter returns null rather than an
     * empty list.
     */
    @SerializedName("preferenceProposalList")
    @Expose
    public List<ProposalPreference> preferenceProposalList = null;

    public List<ProposalPreference> getPreferenceProposalList() {
        return preferenceProposalList;
    }

}
