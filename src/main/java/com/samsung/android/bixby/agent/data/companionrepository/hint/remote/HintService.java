/*
 * Empty interface in the remote hint package; it declares no members.
 */
package com.samsung.android.bixby.agent.data.companionrepository.hint.remote;

public interface HintService {
}
