/*
 * Pairs one spoken utterance with its response text (nlg) as a value type. Equality and hashing
 * cover both fields, and either field may be null.
 */
package com.samsung.android.bixby.companion.history;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryCommand {
    private final String utterance;
    private final String nlg;

    public HistoryCommand(String utterance, String nlg) {
        this.utterance = utterance;
        this.nlg = nlg;
    }

    public final String getUtterance() {
        return utterance;
    }

    public final String getNlg() {
        return nlg;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HistoryCommand)) {
            return false;
        }
        HistoryCommand other = (HistoryCommand) o;
        return Intrinsics.areEqual(utterance, other.utterance) && Intrinsics.areEqual(nlg, other.nlg);
    }

    @Override
    public int hashCode() {
        int result = utterance == null ? 0 : utterance.hashCode();
        // A null field hashes as 0, so (null, null) hashes to 0 and ("a", null) hashes to 31 *
        // "a".hashCode().
        return result * 31 + (nlg == null ? 0 : nlg.hashCode());
    }

    @Override
    public String toString() {
        return "HistoryCommand(" +
                "utterance=" + utterance +
                ", nlg=" + nlg +
                ')';
    }
}
