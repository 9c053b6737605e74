package app.audio;

import java.util.EnumSet;

/**
 * This defines whether begin or end tones should be played or not
 * with each audio session.
 */
public enum TonePlayMode {
    NOT_SET,
    /**
     * Play both begin and end tones
     */
    PLAY_ALL,
    PLAY_START_TONE_ONLY,
    PLAY_END_TONE_ONLY,
    PLAY_NOTHING;

    /**
     * Membership tests for the begin and end tones; NOT_SET and PLAY_NOTHING are in neither set.
     */
    public static final EnumSet<TonePlayMode> SET_START_TONE_PLAY = EnumSet.of(PLAY_ALL, PLAY_START_TONE_ONLY);
    public static final EnumSet<TonePlayMode> SET_END_TONE_PLAY = EnumSet.of(PLAY_ALL, PLAY_END_TONE_ONLY);
}
