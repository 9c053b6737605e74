// Stand-in for the recognition settings of the maker's speech platform (phoebus), which no
// registry serves: only the members this app calls.
package com.samsung.phoebus.data;

import java.util.Set;

/**
 * What one recognition is started with: the wakeup that opened it, its conversation context and
 * the dictation modes. Serialized with Gson as the post-processing extras, so the field names are
 * the JSON keys.
 */
public class SttConfiguration {
    private final WakeupInfo wakeup;
    private final SttContext sttContext;
    private final Set<String> dictationMode;

    private SttConfiguration(Builder builder) {
        this.wakeup = builder.wakeup;
        this.sttContext = builder.sttContext;
        this.dictationMode = builder.dictationMode;
    }

    public WakeupInfo getWakeup() {
        return wakeup;
    }

    public SttContext getSttContext() {
        return sttContext;
    }

    public Set<String> getDictationMode() {
        return dictationMode;
    }

    @Override
    public String toString() {
        return "SttConfiguration{wakeup=" + wakeup + ", sttContext=" + sttContext + ", dictationMode=" + dictationMode + '}';
    }

    public static class Builder {
        private WakeupInfo wakeup;
        private SttContext sttContext;
        private Set<String> dictationMode;

        public Builder setWakeupInfo(WakeupInfo wakeup) {
            this.wakeup = wakeup;
            return this;
        }

        public Builder setSttContext(SttContext sttContext) {
            this.sttContext = sttContext;
            return this;
        }

        public SttConfiguration build() {
            return new SttConfiguration(this);
        }
    }
}
