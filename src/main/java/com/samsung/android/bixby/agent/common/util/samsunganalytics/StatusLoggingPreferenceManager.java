/*
 * Lists the settings-preference keys to register with analytics. getInfo pairs each supported Key
 * constant with the shared preference name, and SamsungAnalyticsUtil.initSettingLog adds these
 * pairs to its builder.
 */
package com.samsung.android.bixby.agent.common.util.samsunganalytics;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class StatusLoggingPreferenceManager {

    private static final String PREF_NAME = "bixby_client_status_logging";

    public enum Key {
        PREFERENCE_CAPSULE_RATIO("4805", null);

        public interface Checker {
             boolean isSupported();
        }

        Key(String key, Checker checker) {
            mKey = key;
            mChecker = checker;
        }

        public String getKey() {
            return mKey;
        }

        /**
         * A constant built with a null Checker counts as supported; with the single constant
         * defined here, getInfo returns one pair.
         */
        public boolean isSupported() {
            if (mChecker == null) {
                return true;
            }

            return mChecker.isSupported();
        }

        public final String mKey;
        public final Checker mChecker;
    }

    public static List<Pair<String, String>> getInfo() {
        List<Pair<String, String>> info = new ArrayList<>();
        for (Key key : Key.values()) {
            if (key.isSupported()) {
                info.add(new Pair<>(PREF_NAME, key.getKey()));
            }
        }
        return info;
    }
}
