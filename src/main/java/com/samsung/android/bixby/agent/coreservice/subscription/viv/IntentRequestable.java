/*
 * Contract for submitting a sixtree string under a given fetch ID.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.viv;

public interface IntentRequestable {
    void submit(String fetchId, String sixtree);
}
