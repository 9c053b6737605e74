package com.samsung.android.bixby.agent.windowparams;

import android.view.WindowManager;

/**
 * Window attributes every floating window of the app carries.
 */
public class WindowParamsHelper {

    private WindowParamsHelper() {
    }

    public static WindowParamsHelper getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Lets the window extend into the display cutout and keeps it hardware accelerated.
     */
    public void applyCommonParams(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        params.flags |= WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
    }

    private static class Holder {
        private static final WindowParamsHelper INSTANCE = new WindowParamsHelper();
    }
}
