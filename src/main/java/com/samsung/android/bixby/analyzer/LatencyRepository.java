package com.samsung.android.bixby.analyzer;

public final class LatencyRepository {
    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Errors are printed and swallowed, whether or not the row was stored. The work runs on the
         * calling thread.
         */
        public final void save(BixbyLatency latency) {
            try {
                BixbyLatencyDatabase.companion.getOrCreateDatabase().latencyDao().insertWithLimit(latency);
            } catch(Exception e) {
                e.printStackTrace();
            }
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
