/*
 * Holds the registered SessionOwner weakly and returns its token. It returns null when no owner is
 * set or the owner has been garbage-collected.
 */
package com.samsung.android.bixby.agent.common.session;

import java.lang.ref.WeakReference;

public class CurrentSession {

    private static WeakReference<SessionOwner> sessionRef;

    public static String getToken() {
        if (sessionRef != null && sessionRef.get() != null) {
            return sessionRef.get().getToken();
        }
        return null;
    }

    public static void setSession(SessionOwner sessionOwner) {
        sessionRef = new WeakReference<>(sessionOwner);
    }
}
