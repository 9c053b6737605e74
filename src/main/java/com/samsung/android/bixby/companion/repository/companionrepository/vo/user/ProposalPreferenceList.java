package com.samsung.android.bixby.companion.repository.companionrepository.vo.user;

import d.c.e.y.a;
import d.c.e.y.c_2;

import java.util.List;

public class ProposalPreferenceList {

    @a
    @c_2(value = "preferenceProposalList")
    private List<ProposalPreference> preferenceProposalList = null;

    /**
     * No setter exists, so the list stays null until filled from outside this class.
     */
    public List<ProposalPreference> getPreferenceProposalList() {
        return this.preferenceProposalList;
    }
}
