/*
 * Shows a g.a built from the activity and request and keeps it until stop() calls f() on it and
 * drops it; the callback given to b() reaches g.a whether it is set before or after a().
 */
package com.spotify.sdk.android.auth.g;

import android.app.Activity;
import android.util.Log;

import com.spotify.sdk.android.auth.AuthorizationRequest;

public class b_2 implements com.spotify.sdk.android.auth.b_2 {

    private static String a = "b";

    private com.spotify.sdk.android.auth.g.a b;
    private com.spotify.sdk.android.auth.b_2.a c;

    @Override
    public boolean a(Activity activity, AuthorizationRequest request) {
        Log.d(a, "start");
        b = new com.spotify.sdk.android.auth.g.a(activity, request);
        b.l(c);
        b.show();
        return true;
    }

    @Override
    public void b(com.spotify.sdk.android.auth.b_2.a callback) {
        this.c = callback;
        if(b != null) {
            b.l(callback);
        }
    }

    @Override
    public void stop() {
        Log.d(a, "stop");
        if(b != null) {
            b.f();
            // Cleared so a repeated stop() does nothing until a() runs again.
            b = null;
        }
    }
}
