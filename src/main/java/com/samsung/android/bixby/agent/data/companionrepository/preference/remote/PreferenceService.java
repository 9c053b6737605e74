/*
 * Declares an empty interface that defines no methods.
 */
package com.samsung.android.bixby.agent.data.companionrepository.preference.remote;

public interface PreferenceService {

}
