/*
 * Interface in the remote tip package; it declares no methods.
 */
package com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial.remote;

public interface TipService {
}
