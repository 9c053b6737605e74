// Stand-in for the conversation context of the maker's speech platform (phoebus), which no
// registry serves: only the members this app calls.
package com.samsung.phoebus.data;

/**
 * The conversation state a recognition runs in: whether it answers a prompt, the previous goal,
 * the capsule in focus and whether extended (grammar) processing is on.
 */
public class SttContext {
    private final boolean isPrompt;
    private final String previousGoal;
    private final String capsuleId;
    private final boolean extendedProcessing;

    private SttContext(Builder builder) {
        this.isPrompt = builder.isPrompt;
        this.previousGoal = builder.previousGoal;
        this.capsuleId = builder.capsuleId;
        this.extendedProcessing = builder.extendedProcessing;
    }

    public boolean isPrompt() {
        return isPrompt;
    }

    public String getPreviousGoal() {
        return previousGoal;
    }

    public String getCapsuleId() {
        return capsuleId;
    }

    public boolean isEnabledExtendedProcessing() {
        return extendedProcessing;
    }

    @Override
    public String toString() {
        return "SttContext{isPrompt=" + isPrompt + ", previousGoal=" + previousGoal + ", capsuleId=" + capsuleId
                + ", extendedProcessing=" + extendedProcessing + '}';
    }

    public static class Builder {
        private boolean isPrompt;
        private String previousGoal = "";
        private String capsuleId = "";
        private boolean extendedProcessing;

        public Builder enableExtendedProcessing(boolean enabled) {
            this.extendedProcessing = enabled;
            return this;
        }

        public Builder setCapsuleId(String capsuleId) {
            this.capsuleId = capsuleId;
            return this;
        }

        public SttContext build() {
            return new SttContext(this);
        }
    }
}
