// Stand-in for the maker's wake-up audio engine API, which no registry serves: only the members this app calls.
package app.audio.engine.api.wakeup;

/**
 * Which audio path the always-on wake-up word detection runs on. This host has no wake-up
 * engine, so no path is reported.
 */
public final class WakeupPathInfo {
    private WakeupPathInfo() {
    }

    public static String getAwsPath() {
        return "";
    }
}
