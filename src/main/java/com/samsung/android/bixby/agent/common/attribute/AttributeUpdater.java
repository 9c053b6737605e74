/*
 * Defines the contract for pushing a list of CapabilityAttribute values and reporting the outcome
 * as a Single of Result. Result is an immutable holder of an API version, a sequence number and a
 * success flag, compared by value.
 */
package com.samsung.android.bixby.agent.common.attribute;

import android.content.Context;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface AttributeUpdater {

    /**
     * equals and hashCode cover all three fields, so two results with the same version, seq and
     * flag are interchangeable, for example as map keys.
     */
    final class Result {
        private final String apiVersion;
        private final int seq;
        private final boolean isSuccessful;

        public Result(String apiVersion, int seq, boolean isSuccessful) {
            this.apiVersion = apiVersion;
            this.seq = seq;
            this.isSuccessful = isSuccessful;
        }

        public final boolean isSuccessful() {
            return isSuccessful;
        }

        /**
         * Bits of {@code mask} mark the arguments that take their default value.
         */
        public Result(String apiVersion, int seq, boolean isSuccessful, int mask, DefaultConstructorMarker marker) {
            // For example, mask 2 replaces seq with 0 and keeps apiVersion and isSuccessful, while
            // mask 7 replaces all three.
            this((mask & 1) != 0 ? null : apiVersion, (mask & 2) != 0 ? 0 : seq, (mask & 4) != 0 ? false : isSuccessful);
        }

        public Result() {
            this((String) null, 0, false, 7, (DefaultConstructorMarker) null);
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Result) {
                    Result result2 = (Result) obj;
                    if (Intrinsics.areEqual((Object) this.apiVersion, (Object) result2.apiVersion)) {
                        if (this.seq == result2.seq) {
                            if (this.isSuccessful == result2.isSuccessful) {
                                return true;
                            }
                        }
                        return false;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            String str = this.apiVersion;
            // A null apiVersion counts as 0. Example: apiVersion null, seq 5, isSuccessful true
            // gives (0*31+5)*31+1 = 156.
            int hashCode = (((str != null ? str.hashCode() : 0) * 31) + Integer.hashCode(this.seq)) * 31;
            int i = this.isSuccessful ? 1 : 0;
            return hashCode + i;
        }

        public String toString() {
            return "Result(apiVersion=" + this.apiVersion + ", seq=" + this.seq + ", isSuccessful=" + this.isSuccessful + ")";
        }
    }

    /**
     * Receives the already-built list. AttributeUpdateDelegator treats a null Single returned here
     * like a missing updater.
     */
    Single<Result> update(Context context, List<CapabilityAttribute> list);
}
