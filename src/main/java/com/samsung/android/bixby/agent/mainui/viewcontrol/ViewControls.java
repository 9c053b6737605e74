/*
 * Static shortcuts that look up the ViewControl registered in ObjectRegistry and forward one
 * lifecycle call to it; each call looks it up anew, so a replaced registration takes effect at
 * once.
 */
package com.samsung.android.bixby.agent.mainui.viewcontrol;

import com.samsung.android.bixby.agent.common.util.ObjectRegistry;

public class ViewControls {

    public static void destroyControl() {
        ObjectRegistry.getInstance().get(ViewControl.class).destroy();
    }

    public static void initControl() {
        ObjectRegistry.getInstance().get(ViewControl.class).initialize();
    }

    public static void pauseControl() {
        ObjectRegistry.getInstance().get(ViewControl.class).pause();
    }

    public static void resumeControl() {
        ObjectRegistry.getInstance().get(ViewControl.class).resume();
    }

}
