/*
 * Lets an implementer make itself the current session or clear the session.
 */
package com.samsung.android.bixby.agent.common.session;

public interface SessionOwner {

    String getToken();

    default void register() {
        CurrentSession.setSession(this);
    }

    default void unregister() {
        CurrentSession.setSession(null);
    }
}
