/*
 * Holds an immutable progress count with a list of quick command data, compared by value so that
 * equal snapshots can be detected. The two shared constants mark the lowest and highest progress,
 * and neither carries any commands.
 */
package com.samsung.android.bixby.agent.conversation.data;

import com.samsung.android.bixby.agent.QuickCommandData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class QuickCommandProgress {
    /**
     * Uses the largest int as progress, so it is never below any real count.
     */
    public static final QuickCommandProgress MAX_PROGRESS =
            new QuickCommandProgress(Integer.MAX_VALUE, Collections.emptyList());
    public static final QuickCommandProgress INITIAL_PROGRESS =
            new QuickCommandProgress(0, Collections.emptyList());

    private final int currentProgress;
    private final List<QuickCommandData> commands;

    public QuickCommandProgress(int currentProgress, List<QuickCommandData> commands) {
        this.currentProgress = currentProgress;
        // Stores the list as passed, so later changes by the caller show through getCommands,
        // equals and hashCode.
        this.commands = commands;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public List<QuickCommandData> getCommands() {
        // Returns a fresh copy on each call, so callers cannot change the stored list through it.
        return new ArrayList<>(commands);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class rather than instanceof, so an instance of a subclass never
        // equals this type.
        if (o == null || QuickCommandProgress.class != o.getClass()) return false;
        QuickCommandProgress that = (QuickCommandProgress) o;
        return currentProgress == that.currentProgress &&
                Objects.equals(commands, that.commands);
    }

    @Override
    public int hashCode() {
        return Objects.hash(currentProgress, commands);
    }

    /**
     * Leaves the commands list out of the text.
     */
    @Override public String toString() {
        return "QuickCommandProgress{" +
                "mCurrentProgress=" + currentProgress +
                '}';
    }
}
