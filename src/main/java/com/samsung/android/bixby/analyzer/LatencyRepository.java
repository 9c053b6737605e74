package com.samsung.android.bixby.analyzer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LatencyRepository {
    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Errors are printed and swallowed, so Unit is returned whether or not the row was stored.
         * The continuation is never used; the work runs on the calling thread.
         */
        public final Object insert(BixbyLatency latency, Continuation<? super Unit> continuation) {
            try {
                BixbyLatencyDatabase.companion.getOrCreateDatabase().latencyDao().insertWithLimit(latency);
            } catch(Exception e) {
                e.printStackTrace();
            }

            return Unit.INSTANCE;
        }

        public final String takeLatestInfo() {
            String latencyInfo;
            try {
                // Any failure returns an empty string, the same result as when nothing is pending.
                latencyInfo = BixbyLatencyDatabase.companion.getOrCreateDatabase().latencyDao().takeLatestInfo();
            } catch(Exception e) {
                e.printStackTrace();
                latencyInfo = "";
            }

            return latencyInfo;
        }
    }
}
