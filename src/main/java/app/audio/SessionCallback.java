/*
 * A callback with one method, onDone, for signalling completion to whoever implements it.
 */
package app.audio;

public interface SessionCallback {
    void onDone();
}
