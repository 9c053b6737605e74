// Stand-in for the maker's audio session library, which no registry serves: only the members this app calls.
package app.audio.events;

import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;

/**
 * Audio event handlers the library offers. The only one here takes (event id, payload) and
 * handles nothing, answering false.
 */
public final class AudioHandlers {
    private static final List<BiFunction<Integer, Object, Boolean>> HANDLERS =
            Collections.singletonList((event, payload) -> Boolean.FALSE);

    private AudioHandlers() {
    }

    public static List<BiFunction<Integer, Object, Boolean>> getHandlers() {
        return HANDLERS;
    }
}
