// Stand-in for the maker's audio session library, which no registry serves: only the members this app calls.
package app.audio;

/**
 * State of an audio recording session, reported to AudioSession.Listener.
 */
public enum SessionState {
    INIT,
    READY,
    RECORDING,
    STOPPING,
    STOPPED,
    ERROR
}
