/*
 * Sizes a button from the whole display's width, not from its parent. Each constructor and every
 * configuration change call updateWidth, which sets the minimum and maximum width. On tablets the
 * button is at least 240 dp and at most 60% of the display width. Elsewhere it spans 60% to 75% of
 * the width, so on a 1080 px wide phone it ranges from 648 to 810 px.
 */
package com.samsung.android.bixby.settings.customview;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BottomButton extends AppCompatButton {
    public static final BottomButtonCompanion companion = new BottomButtonCompanion(null);

    public BottomButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        updateWidth();
    }

    /**
     * Reads Resources.getSystem() display metrics, which describe the whole display rather than
     * this window. Each fraction is multiplied as a float and truncated to int, e.g. 1080 * 0.75 =
     * 810.
     */
    private void updateWidth() {
        LogModule.Settings.info("BottomButton", "initWidth:" + Resources.getSystem().getDisplayMetrics().widthPixels);

        if (DeviceInfoUtils.isTablet()) {
            setMinWidth((int) CommonUtils.dpToPxInt(getContext(), 240));
            setMaxWidth((int) (((float) Resources.getSystem().getDisplayMetrics().widthPixels) * 0.6f));
        } else {
            setMinWidth((int) (((float) Resources.getSystem().getDisplayMetrics().widthPixels) * 0.6f));
            setMaxWidth((int) (((float) Resources.getSystem().getDisplayMetrics().widthPixels) * 0.75f));
        }
    }

    /**
     * Runs again when the configuration changes, such as on rotation, so the bounds follow the new
     * display width.
     */
    @Override
    protected void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

        updateWidth();
    }

    public BottomButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        updateWidth();
    }

    public static final class BottomButtonCompanion {
        private BottomButtonCompanion() {
        }

        public BottomButtonCompanion(DefaultConstructorMarker declaredConstructor) {
            this();
        }
    }
}
