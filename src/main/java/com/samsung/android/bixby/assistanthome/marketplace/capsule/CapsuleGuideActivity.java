/*
 * Base for capsule screens: it holds a session under the token capsule_guide, calling register on
 * resume and unregister on pause, so the session is active only while the screen is in front.
 */
package com.samsung.android.bixby.assistanthome.marketplace.capsule;

import com.samsung.android.bixby.agent.common.session.SessionOwner;
import com.samsung.android.bixby.assistanthome.base.BaseActivity;

public abstract class CapsuleGuideActivity extends BaseActivity implements SessionOwner {

    @Override
    public String getToken() {
        return "capsule_guide";
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregister();
    }

    @Override
    protected void onResume() {
        super.onResume();
        register();
    }
}
