/*
 * Drives a white LED through system broadcasts and remembers which pattern it last started. The
 * public static methods forward to the single Companion instance. For each start or end, Companion
 * builds one intent tagged with the pattern's mode value and an extra of 1 to start or 0 to end,
 * broadcasts it through the vendor property control, and then updates the shared currentPattern
 * field. Starting a pattern first ends the current one, but only endless patterns are ever
 * explicitly ended, and finite ones are simply overwritten.
 */
package com.samsung.android.bixby.agent.common.led;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.location.util.Vendor;

public final class LedManager {

    /**
     * Single holder of the LED logic; every static method of the outer class delegates to it.
     */
    public static final Companion companion = new Companion();
    /**
     * Null until the first start or wake-up, and null again after an endless pattern is ended.
     */
    private static LedPattern currentPattern;

    public static final LedPattern getCurrentPattern() {
        return currentPattern;
    }

    public static final void setCurrentPattern(LedPattern ledPattern) {
        currentPattern = ledPattern;
    }

    public static final void startPattern(Context context, LedPattern whiteLedPattern) {
        companion.startPattern(context, whiteLedPattern);
    }

    public static final void endPattern(Context context, LedPattern whiteLedPattern) {
        companion.endPattern(context, whiteLedPattern);
    }

    public static final void endCurrentPattern(Context context) {
        companion.endCurrentPattern(context);
    }

    public static final void onWakeupStarted(Context context) {
        companion.onWakeupStarted(context);
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The broadcast goes out before currentPattern is updated, so if the send throws, the
         * previous value stays recorded.
         */
        private final void startPatternInternal(Context context, LedPattern ledPattern) {
            LogModule.Common.info("LedManager", "START : WhiteLedPatternInternal Bixby:" + ledPattern);
            Intent lightIntent = buildIntent(ledPattern);
            lightIntent.putExtra("extra", 1);
            LedManager.companion.sendIntent(context, lightIntent);
            LedManager.setCurrentPattern(ledPattern);
        }

        /**
         * The mode extra carries the pattern's number, e.g. BIXBY_PROCESSING sends mode 8, and
         * details carries the enum name after a fixed prefix.
         */
        private final Intent buildIntent(LedPattern pattern) {
            Intent intent = new Intent("com.android.server.LightsService.action.LED_CONTROL_WHITE_LED_PATTERN");
            intent.putExtra("details", "Bixby:" + pattern);
            return intent.putExtra("mode", pattern.getValue());
        }

        /**
         * Sends the same intent as a start but with extra 0, then clears currentPattern whichever
         * pattern was passed.
         */
        private final void endPatternInternal(Context context, LedPattern ledPattern) {
            LogModule.Common.info("LedManager", "END : WhiteLedPatternInternal Bixby:" + ledPattern);
            Intent lightIntent = buildIntent(ledPattern);
            lightIntent.putExtra("extra", 0);
            LedManager.companion.sendIntent(context, lightIntent);
            LedManager.setCurrentPattern(null);
        }

        private final void sendIntent(Context context, Intent intent) {
            Vendor.getPropertyControl().sendBroadcast(context, intent);
        }

        /**
         * Any endless pattern still recorded is ended before the new one starts, so this manager
         * tracks at most one running endless pattern.
         */
        public final void startPattern(Context context, LedPattern whiteLedPattern) {
            endCurrentPattern(context);
            startPatternInternal(context, whiteLedPattern);
        }

        /**
         * Identity comparison is exact for enum constants; a mismatch only logs, so a caller
         * cannot end a pattern that has since been replaced. If the matching current pattern is
         * finite, endCurrentPattern sends nothing.
         */
        public final void endPattern(Context context, LedPattern whiteLedPattern) {
            if (LedManager.getCurrentPattern() == whiteLedPattern) {
                endCurrentPattern(context);
            } else {
                LogModule.Common.info("LedManager", "Do not end current LED : " + LedManager.getCurrentPattern());
            }
        }

        // Only endless patterns need an explicit end.
        public final void endCurrentPattern(Context context) {
            // A finite current pattern stays recorded here until the next start or wake-up
            // replaces it.
            LedPattern currentPattern = LedManager.getCurrentPattern();
            if (currentPattern != null) {
                if (currentPattern.isEndless()) {
                    endPatternInternal(context, currentPattern);
                }
            }
        }

        /**
         * No start broadcast is sent; the pattern is only recorded, and because BIXBY_WAKEUP is
         * endless, a later startPattern or endPattern(BIXBY_WAKEUP) sends its end broadcast.
         */
        public final void onWakeupStarted(Context context) {
            LogModule.Common.info("LedManager", "BIXBY_WAKEUP has started by WakeUp");
            endCurrentPattern(context);
            LedManager.setCurrentPattern(LedPattern.BIXBY_WAKEUP);
        }
    }

}
