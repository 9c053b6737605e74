// Stand-in for the word-timing entry of the maker's speech platform (phoebus), which no registry
// serves: only the members this app calls.
package com.samsung.phoebus.recognizer;

/**
 * One entry of a recognizer's space-separated timing string: a time in the audio, to which the
 * offset of the audio it was read from is added when the entry is written back.
 */
public class TimingInfo {
    public int offset;
    private final int time;

    private TimingInfo(int time) {
        this.time = time;
    }

    public static TimingInfo fromString(String entry) {
        return new TimingInfo(Integer.parseInt(entry.trim()));
    }

    @Override
    public String toString() {
        return String.valueOf(offset + time);
    }
}
