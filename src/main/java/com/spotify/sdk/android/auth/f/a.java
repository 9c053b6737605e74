/*
 * Starts authorization by building a b_2 from the activity and request and returning its d()
 * result; stop() calls e() on that b_2 only after a start.
 */
package com.spotify.sdk.android.auth.f;

import android.app.Activity;

import com.spotify.sdk.android.auth.AuthorizationRequest;

public class a implements com.spotify.sdk.android.auth.b_2 {

    private b_2 a;

    @Override
    public boolean a(Activity activity, AuthorizationRequest request) {
        a = new b_2(activity, request);
        return a.d();
    }

    @Override
    public void b(com.spotify.sdk.android.auth.b_2.a callback) {

    }

    @Override
    public void stop() {
        if(a != null) {
            a.e();
        }
    }
}
