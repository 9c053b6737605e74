/*
 * Defines two bulk deletions: all stored preferences and all stored proposals.
 */
package com.samsung.android.bixby.agent.data.companionrepository.preference;

public interface IPreferenceDataSource {

    void deletePreferenceAll();

    void deleteProposalAll();

}
