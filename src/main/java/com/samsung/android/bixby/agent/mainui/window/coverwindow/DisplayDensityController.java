/*
 * Overrides the density of the context's resources and can put back the density read at
 * construction. The starting density is captured once, so both restoring and the threshold choice
 * measure against that value, not against any density set later.
 */
package com.samsung.android.bixby.agent.mainui.window.coverwindow;

import android.content.Context;
import android.content.res.Configuration;

class DisplayDensityController {

    private final Context context;
    private final int originalDensityDpi;

    DisplayDensityController(Context context) {
        this.context = context;
        originalDensityDpi = context.getResources().getConfiguration().densityDpi;
    }

    void restoreOriginalDensity() {
        setDensityDpi(originalDensityDpi);
    }

    public void setDensityDpi(int densityDpi) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.densityDpi = densityDpi;
        (context.getResources()).updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    /**
     * The choice depends on the starting density. With 160/240/320, a start of 200 becomes 160,
     * 280 becomes 240 and 400 becomes 320.
     */
    void applyDensityByThreshold(int lowDensity, int midDensity, int highDensity) {
        if (originalDensityDpi < midDensity) {
            setDensityDpi(lowDensity);
        } else if (originalDensityDpi < highDensity) {
            setDensityDpi(midDensity);
        } else {
            setDensityDpi(highDensity);
        }
    }
}
