/*
 * Asks the system to dismiss the keyguard when created, skipping the request if no KeyguardManager
 * is returned, then finishes immediately without showing any content.
 */
package com.samsung.android.bixby.agent.vendor.sec;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Bundle;

public class DismissKeyguardActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        if (km != null) {
            km.requestDismissKeyguard(this, null);
        }
        finish();
    }
}
