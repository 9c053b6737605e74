/*
 * Web guide screen for on-device mode: it gives the GuideWebViewActivity base a title resource and
 * a relative guide path.
 */
package com.samsung.android.bixby.settings.ondevicebixby;

import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.settings.base.GuideWebViewActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OnDeviceModeLearnMoreActivity extends GuideWebViewActivity {
    public static final Companion companion = new Companion(null);

    @Override
    public int getTitleRes() {
        return StringResources.settings_ondevice_bixby_title;
    }

    @Override
    public String getGuidePath() {
        // The path ends in a lang query parameter that is given no value here.
        return "/draft/html/ondevicemode/index.html?lang=";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
