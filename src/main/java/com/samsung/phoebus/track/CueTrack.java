/*
 * Collects cues pushed over Binder and answers which cue covers a given time. Each update either
 * replaces the last cue when their starts match or is appended after it.
 */
package com.samsung.phoebus.track;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

class CueTrack extends CueChangedListener.Stub {
    private final String tag;
    protected List<Cue> cues;

    CueTrack() {
        this.tag = "CueTrack";
        this.cues = new ArrayList<>();
    }

    @Override
    public void onCueChanged(Cue cue) {
        if (this.cues.size() == 0) {
            this.cues.add(cue);
        } else {
            Cue lastCue = this.cues.remove(this.cues.size() - 1);
            if (lastCue.getStart() != cue.getStart()) {
                // keep the previous cue only if it has a known end
                if (lastCue.getDuration() != -1)
                    this.cues.add(lastCue);
                this.cues.add(cue);
            } else {
                // same start: merge into one cue ending where the new one ends
                this.cues.add(new Cue(Integer.valueOf(lastCue.getStart()), Integer.valueOf(cue.getEnd()), cue.getText()));
            }
        }
    }

    /**
     * Returns the first cue whose start is at most ms and that is either open-ended or ends after
     * ms, or null if none matches. With cues (0,1000) and (1000,-1), ms 1000 picks the second
     * because ends are exclusive.
     */
    public Cue getCueAt(int ms) {
        try {
            return this.cues.stream().filter(cue -> ((cue.getDuration() < 0) || (cue.getEnd() > ms)) && (cue.getStart() <= ms)).findFirst().get();
        } catch (NoSuchElementException e) {
            return null;
        }
    }

    /**
     * Throws IndexOutOfBoundsException when no cue has arrived yet.
     */
    public Cue getLastCue() {
        return this.cues.get(this.cues.size() - 1);
    }

    public int getCueCount() {
        return this.cues.size();
    }
}
