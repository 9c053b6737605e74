// Stand-in for the wakeup description of the maker's speech platform (phoebus), which no registry
// serves: only the members this app calls.
package com.samsung.phoebus.data;

/**
 * How the utterance was opened: by the wakeup word or not, the word itself, echo cancellation,
 * whether the audio still holds the wakeup word, and the verbal BLS option.
 */
public class WakeupInfo {
    private final boolean wakeupMode;
    private final String wuwText;
    private final boolean aecMode;
    private final boolean wuwAttachMode;
    private final boolean blsEnabled;

    protected WakeupInfo(Builder builder) {
        this.wakeupMode = builder.wakeupMode;
        this.wuwText = builder.wuwText;
        this.aecMode = builder.aecMode;
        this.wuwAttachMode = builder.wuwAttachMode;
        this.blsEnabled = builder.blsEnabled;
    }

    public boolean getWakeupMode() {
        return wakeupMode;
    }

    public String getWuwText() {
        return wuwText;
    }

    public boolean getAecMode() {
        return aecMode;
    }

    public boolean getWuwAttachMode() {
        return wuwAttachMode;
    }

    public boolean getBlsEnabled() {
        return blsEnabled;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{wakeupMode=" + wakeupMode + ", wuwText=" + wuwText + ", aecMode=" + aecMode
                + ", wuwAttachMode=" + wuwAttachMode + ", blsEnabled=" + blsEnabled + '}';
    }

    public static class Builder {
        private boolean wakeupMode;
        private String wuwText = "";
        private boolean aecMode;
        private boolean wuwAttachMode;
        private boolean blsEnabled;

        public Builder setWakeupMode(boolean wakeupMode) {
            this.wakeupMode = wakeupMode;
            return this;
        }

        public Builder setWakeupWord(String wuwText) {
            this.wuwText = wuwText;
            return this;
        }

        public Builder setAecMode(boolean aecMode) {
            this.aecMode = aecMode;
            return this;
        }

        public Builder hasWakeupWordAudio(boolean attached) {
            this.wuwAttachMode = attached;
            return this;
        }

        public Builder setVerbalBlsEnabled(boolean enabled) {
            this.blsEnabled = enabled;
            return this;
        }

        public WakeupInfo build() {
            return new WakeupInfo(this);
        }
    }
}
