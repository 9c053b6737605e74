/*
 * Decides whether an utterance names one of the user's routines, using names cached in preferences
 * and refreshed from the routines app's provider. matchesRoutine checks that the app is installed,
 * compares the utterance with each cached name ignoring punctuation, and remembers a match.
 * getRoutineString then wraps that remembered utterance in a localized format string. Every lookup
 * past the install check schedules a background refresh of the cache.
 */
package com.samsung.android.bixby.agent.routine;

import android.content.Context;

import com.samsung.android.bixby.agent.common.StringResourceIds;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class RoutineManager {
    private static final String TAG = "RoutineManager";
    private static final String ROUTINE_PACKAGE_NAME = "com.samsung.android.app.routines";
    /**
     * Seconds to wait before a scheduled refresh runs.
     */
    private static final long SYNC_DELAY = 2L;

    private final Context context;
    private final RoutineDataLoader loader;
    /**
     * Last matched utterance; empty until a match, and not cleared by later calls that fail to
     * match.
     */
    private String routineString = "";

    public RoutineManager(Context context) {
        this.context = context;
        loader = new RoutineDataLoader(context);
    }

    private boolean isRoutineAppInstalled() {
        return PackageUtils.isPackageInstalled(context, ROUTINE_PACKAGE_NAME);
    }

    private void syncRoutineData() {
        String methodName = "syncRoutineData";
        LogModule.CoreSvc.info(TAG, methodName + "()");
        RoutinePreferences.saveRoutineNames(loader.loadRoutineNames());
    }

    private void scheduleSyncRoutineData() {
        String methodName = "syncRoutineData";
        LogModule.CoreSvc.info(TAG, methodName + "() after " + SYNC_DELAY + " sec");
        // Runs on a new RxJava thread so the provider query stays off the caller's thread; its
        // result replaces the cached set.
        io.reactivex.schedulers.Schedulers.newThread().scheduleDirect(() -> syncRoutineData(), SYNC_DELAY, TimeUnit.SECONDS);
    }

    public String getRoutineString() {
        // The locale is applied before reading the resource so the formatter follows the Bixby
        // language setting. With no match yet the result is empty; with a formatter such as "Run
        // %s" and "good night" matched it gives "Run good night".
        Locale locale = Locale.forLanguageTag(SettingsDataManager.getStringPreference("bixby_locale"));
        CommonUtils.setLocale(context, locale);
        String formatter = context.getString(StringResourceIds.routine_formatter);
        return formatter != null ? (routineString.isEmpty() ? "" : String.format(formatter, routineString)) : routineString;
    }

    public boolean matchesRoutine(String utterance) {
        String methodName = "isRoutineString";
        LogModule.CoreSvc.info(TAG, methodName + "()");
        if (!isRoutineAppInstalled()) {
            LogModule.CoreSvc.info(TAG, "Routine app is not installed");
            return false;
        }
        List<String> routineNames = RoutinePreferences.getRoutineNames();
        // An empty cache cannot match, so the first lookup returns false and only fills the cache
        // for later calls.
        if (routineNames.isEmpty()) {
            LogModule.CoreSvc.info(TAG, "routineName list is empty");
            scheduleSyncRoutineData();
            return false;
        }
        // The first match wins, and the raw utterance, not the stored name, is kept.
        for (String routine : routineNames) {
            if (CommonUtils.isSameTextIgnoringPunctuation(routine, utterance)) {
                routineString = utterance;
                scheduleSyncRoutineData();
                LogModule.CoreSvc.info(TAG, methodName + " >> " + true);
                return true;
            }
        }
        LogModule.CoreSvc.info(TAG, "no matching routine list.");
        scheduleSyncRoutineData();
        return false;
    }
}
