/*
 * Stores the routine name list as a string set in private SharedPreferences, so duplicates
 * collapse and order is not kept between save and load. Without an application context, reads give
 * an empty list and saves are skipped.
 */
package com.samsung.android.bixby.agent.routine;

import android.content.Context;
import android.content.SharedPreferences;

import com.samsung.android.bixby.agent.common.ContextHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class RoutinePreferences {
    private static final String ROUTINE_DATA_NAME_KEY = "key_routine_name";
    private static final String ROUTINE_PREFERENCE_NAME = "routine_preference";

    static List<String> getRoutineNames() {
        SharedPreferences prefs = RoutinePreferences.getPreferences();
        if (prefs == null) {
            return new ArrayList<>();
        }
        // A missing key yields an empty list, and the list is a fresh copy of the stored set.
        Set<String> set = prefs.getStringSet(ROUTINE_DATA_NAME_KEY, new HashSet<>());
        return new ArrayList<>(set);
    }

    private static SharedPreferences getPreferences() {
        Context context = ContextHolder.getContext();

        if (context == null) {
            return null;
        }

        return context.getSharedPreferences(ROUTINE_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    static void saveRoutineNames(List<String> routineNames) {
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            // apply() updates the in-memory values at once and writes to disk in the background.
            prefs.edit().putStringSet(ROUTINE_DATA_NAME_KEY, new HashSet<>(routineNames)).apply();
        }
    }
}
