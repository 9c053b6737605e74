// Stand-in for the maker's audio session library, which no registry serves: only the members this app calls.
package app.audio;

/**
 * Kind of recording a session makes (microphone path and processing).
 */
public enum RecordingSession {
    BUILTIN_MIC,
    BT_HEADSET_MIC,
    UTTERANCE_RECORDER,
    UTTERANCE_BT_RECORDER,
    OPTIMAL,
    ECHO_CANCELLED,
    WAKEUP
}
