/*
 * Wraps the list of proposed preferences read from the preferenceProposalList key. The class has
 * no setter, so deserialization fills the list, and it stays null when the key is absent.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProposalPreferenceList {

    @Expose
    @SerializedName(value = "preferenceProposalList")
    private List<ProposalPreference> preferenceProposalList = null;

    public List<ProposalPreference> getPreferenceProposalList() {
        return this.preferenceProposalList;
    }
}
