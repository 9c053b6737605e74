package com.samsung.android.bixby.agent.vivresponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.event.Event;
import com.samsung.android.bixby.agent.state.TimedValue;
import com.tellerix.protos.viv.VivResponse;

/**
 * Pairs one VivResponse with an optional label and an update time. The creation time is fixed at
 * construction, and getTimestamp reports it.
 */
public class VivResponseEntry implements TimedValue, Event {
    private String label;
    private final VivResponse response;
    private long lastUpdateTime;
    private final long createdAt;

    /**
     * Creates an instance of VivResponseEntry
     * @param vivResponse VivResponse
     */
    public VivResponseEntry(@NonNull VivResponse vivResponse) {
        this.response = vivResponse;
        // -1 marks an update time that was never set. The Builder uses the same value to mean
        // "leave unset".
        this.lastUpdateTime = -1;
        this.createdAt = System.currentTimeMillis();
    }

    /**
     * Reports the creation time, not lastUpdateTime, so later setLastUpdateTime calls never change
     * it.
     */
    @Override
    public long getTimestamp() {
        return createdAt;
    }

    /**
     * Returns the same value as getTypeName: the name of the response's type case.
     */
    @NonNull
    public String getType() {
        return this.response.getTypeCase().name();
    }

    @Nullable
    public String getLabel() {
        return this.label;
    }

    /**
     * {@inheritDoc}
     * Returns a VivResponse
     * @return VivResponse
     */
    @NonNull
    @Override
    public VivResponse getValue() {
        return this.response;
    }

    /**
     * Returns the same VivResponse as getValue.
     * @return VivResponse
     */
    @NonNull
    public VivResponse getResponse() {
        return this.response;
    }

    /**
     * Returns the last update time of this class
     * @return long
     */
    public long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    @NonNull
    public String getTypeName() {
        return this.response.getTypeCase().name();
    }

    /**
     * Sets the label
     * @param label label as a String
     */
    public void setLabel(@Nullable String label) {
        this.label = label;
    }

    /**
     * Sets the last update time of this class
     * @param lastUpdateTime long
     */
    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString();
    }

    public static class Builder {
        private final VivResponse response;
        private long lastUpdateTime = -1;
        private String label = null;

        /**
         * Creates an instance of VivResponseEntry.Builder
         *
         * @param vivResponse - proto to track
         */
        public Builder(@NonNull VivResponse vivResponse) {
            this.response = vivResponse;
        }

        /**
         * Creates VivResponseEntry
         * @return VivResponseEntry
         */
        public VivResponseEntry build() {
            VivResponseEntry event = new VivResponseEntry(this.response);
            // -1 and null both count as "not given", so withLastUpdateTime(-1) or withLabel(null)
            // leaves the entry's defaults in place.
            if (lastUpdateTime != -1) {
                event.setLastUpdateTime(this.lastUpdateTime);
            }
            if (label != null) {
                event.setLabel(this.label);
            }

            return event;
        }

        /**
         * Sets a label
         *
         * @param sttLabel - label as a String
         * @return Builder
         */
        public Builder withLabel(@Nullable String sttLabel) {
            this.label = sttLabel;
            return this;
        }

        /**
         * Sets last update time
         * @param lastUpdateTime last update time
         * @return Builder
         */
        public Builder withLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
            return this;
        }

        /**
         * Sets a last update time
         *
         * @param lastUpdateTime - last update time of this class as a String
         * @return Builder
         */
        public Builder withLastUpdateTimeText(@Nullable String lastUpdateTime) {
            // Long.parseLong throws NumberFormatException for null or non-numeric text, so bad
            // input fails here rather than in build(). "1500" gives 1500.
            this.lastUpdateTime = Long.parseLong(lastUpdateTime);
            return this;
        }
    }
}
