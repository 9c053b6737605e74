// Stand-in for the maker's audio session library, which no registry serves: only the members this app calls.
package app.audio.events;

import android.util.SparseArray;

import java.util.function.BiFunction;

/**
 * Registry of audio event callbacks by id; a later registration under the same id replaces the
 * earlier one.
 */
public final class AudioEvents {
    private static final SparseArray<BiFunction> CALLBACKS = new SparseArray<>();

    private AudioEvents() {
    }

    public static synchronized void register(int id, BiFunction callback) {
        CALLBACKS.put(id, callback);
    }

    public static synchronized BiFunction get(int id) {
        return CALLBACKS.get(id);
    }
}
