/*
 * Gson model for a configuration payload: a timestamp read from the "now" key, a nested training
 * configuration and a set of capsule names. toString joins these into a multi-line text dump, with
 * each capsule name on its own line.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Set;

public class NetConfiguration {
    public static final String TAG = "NetConfiguration";

    @SerializedName("now")
    @Expose
    public long mTimestamp;

    @SerializedName("trainingConfiguration")
    @Expose
    public TrainingConfig mTrainingConfig;

    @SerializedName("nonConfigurableCapsuleList")
    @Expose
    public Set<String> mNonConfigCapsuleList;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        builder.append("\n=========");
        builder.append("\ntimestamp:\t").append(mTimestamp);
        builder.append("\ninterval:\t").append(mTrainingConfig.interval);
        builder.append("\nmaxTryCount:\t").append(mTrainingConfig.maxTryCount);
        builder.append("\n==========\t");

        // The capsule names follow the closing separator in the set's own iteration order.
        mNonConfigCapsuleList.forEach(capsule -> builder.append("\n").append(capsule));

        return builder.toString();
    }

    /**
     * Nested object read from "trainingConfiguration", holding the interval and maxTryCount values
     * that toString prints.
     */
    public static class TrainingConfig {
        public int interval;
        public int maxTryCount;
    }
}
