/*
 * Subclass of WakeUpSettingStore that changes only the enrollment check, choosing on each call
 * between a wake-up-word check and the inherited tag check.
 */
package com.samsung.android.bixby.framework.manager;

import android.content.Context;

import com.samsung.android.feature.SemFloatingFeature;
import com.samsung.phoebus.utils.LogHelper;

import java.util.function.Supplier;

public class DynamicWakeupSetting extends WakeUpSettingStore {

    private static String tag = "DynamicWakeupSetting";

    public DynamicWakeupSetting() {
    }

    /**
     * The supplier is evaluated on every call, so the floating-feature flag is never cached here.
     */
    private static Supplier<Boolean> kwdSupplier =
            () -> SemFloatingFeature.getInstance()
                    .getBoolean("SEC_FLOATING_FEATURE_BIXBY_SUPPORT_BIXBYKWD");

    @Override
    public boolean isEnrolled(Context context, String tag) {
        LogHelper.info(DynamicWakeupSetting.tag, "isEnrolled");
        boolean isKwd = kwdSupplier.get();
        if (isKwd) {
            // With the flag set, the caller's tag is ignored and enrollment is checked for the
            // stored wake-up word instead.
            String wakeupWord = super.getWakeUpWord(context);
            return super.checkEnrolled(context, wakeupWord);
        }else {
            return super.isEnrolled(context, tag);
        }
    }
}
