/*
 * Discards every message and returns 0, so logging calls have no effect.
 */
package androidx.typoanimation;

public class DebugLog {
    public static int log(String message) {
        return 0;
    }
}
