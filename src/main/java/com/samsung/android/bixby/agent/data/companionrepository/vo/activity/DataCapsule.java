/*
 * Holds a capsule id and a count read from the JSON key "count". Equality and hashing cover both
 * fields, so instances can be compared by value or kept in hash-based collections.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.activity;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class DataCapsule {
    @SerializedName("capsuleId")
    public String capsuleId;
    /**
     * Serialized under "count" rather than its field name. There is no getter or setter for it, so
     * callers read and write the field directly.
     */
    @SerializedName("count")
    public int dataCount;

    public String getCapsuleId() {
        return capsuleId;
    }

    public void setCapsuleId(final String capsuleId) {
        this.capsuleId = capsuleId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(capsuleId, dataCount);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof DataCapsule)) {
            return false;
        }
        DataCapsule dataCapsule = (DataCapsule) o;
        return Objects.equals(capsuleId, dataCapsule.capsuleId)
                && Objects.equals(dataCount, dataCapsule.dataCount);
    }
}
