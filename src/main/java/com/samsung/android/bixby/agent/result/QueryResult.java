/*
 * Turns a TextMessageEvent into a result whose display text can later be replaced and whose state
 * tells a temporary response from a final one.
 */
package com.samsung.android.bixby.agent.result;

import com.samsung.android.bixby.agent.viv.event.TextMessageEvent;

public class QueryResult {
    private String message;
    private String summary;
    private final ResultState state;

    public QueryResult(TextMessageEvent event) {
        super();
        this.message = event.display;
        this.summary = event.speech;
        // A temporary event becomes LOADING and any other becomes RESULT; SETUP is never chosen
        // here, so for an object built this way exactly one of isLoading and isResult is true.
        this.state = event.temporary ? ResultState.LOADING : ResultState.RESULT;
    }

    public String getMessage() {
        return this.message;
    }

    public boolean isLoading() {
        return this.state == ResultState.LOADING;
    }

    public boolean isResult() {
        return this.state == ResultState.RESULT;
    }

    /**
     * Replaces only the display text taken from the event; summary and state keep the values the
     * constructor gave them.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public enum ResultState {
        RESULT,
        LOADING,
        SETUP,
    }
}
