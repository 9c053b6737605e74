/*
 * Caches scene names as a string set in private SharedPreferences, reached through the Context
 * from ContextHolder. Without a Context, loading returns an empty list and saving does nothing.
 */
package com.samsung.android.bixby.agent.scenes;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.common.ContextHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class SceneStorage {

    private static final String PREF_SCENE = "scene_preference";
    private static final String KEY_SCENE_NAME = "key_scene_name";

    @NonNull
    static List<String> loadSceneNames() {
        SharedPreferences pref = getPreferences();
        if (pref == null) {
            return new ArrayList<>();
        }

        // The names are stored as a set, so duplicates collapse and the order of the returned list
        // is not preserved; the list is a new copy.
        Set<String> scenes = pref.getStringSet(KEY_SCENE_NAME, new HashSet<>());
        return new ArrayList<>(scenes);
    }

    @Nullable
    private static SharedPreferences getPreferences() {
        Context context = ContextHolder.getContext();
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences(PREF_SCENE, Context.MODE_PRIVATE);
    }

    static void saveSceneNames(@NonNull List<String> sceneNames) {
        SharedPreferences pref = getPreferences();
        if (pref != null) {
            // Overwrites the whole set, and apply writes to disk asynchronously.
            pref.edit().putStringSet(KEY_SCENE_NAME, new HashSet<>(sceneNames)).apply();
        }
    }
}
