/*
 * Pairs an utterance string with an NlEpdContext through chained setters. Unset fields stay null,
 * and the context is kept by reference.
 */
package com.samsung.android.phoebus.action.request.params;

public class NlEpdParams {

    private NlEpdContext context;
    private String       utterance;

    public NlEpdContext getContext() {
        return context;
    }


    public String getUtterance() {
        return utterance;
    }


    public NlEpdParams setContext(NlEpdContext context) {
        this.context = context;
        return this;
    }

    public NlEpdParams setUtterance(String utterance) {
        this.utterance = utterance;
        return this;
    }
}
