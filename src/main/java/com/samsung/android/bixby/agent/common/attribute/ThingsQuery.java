/*
 * Declares two asynchronous lookups, one for device info and one for scenes, each delivered as a
 * Single of a response value. ThingsResponse carries a success flag, a non-null device id and an
 * optional env. SceneResponse carries a success flag and a non-null Scene array.
 * AttributeUpdateDelegator builds unsuccessful instances of both when no implementation is
 * present.
 */
package com.samsung.android.bixby.agent.common.attribute;

import android.content.Context;

import io.reactivex.Single;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public interface ThingsQuery {

    /**
     * Equality compares the flag, deviceId and env; env may be null on both sides and still match.
     */
    final class ThingsResponse {
        private final boolean isSuccessful;
        private final String deviceId;
        private final String env;

        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof ThingsResponse)) {
                    return false;
                }
                ThingsResponse thingsResponse = (ThingsResponse) obj;
                if (this.isSuccessful != thingsResponse.isSuccessful) {
                    return false;
                }
                if (!Intrinsics.areEqual((Object) this.deviceId, (Object) thingsResponse.deviceId)) {
                    return false;
                }
                if (!Intrinsics.areEqual((Object) this.env, (Object) thingsResponse.env)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            int i = this.isSuccessful ? 1 : 0;
            // deviceId needs no null guard because the constructor rejects null, while env does.
            // Example: isSuccessful true, env null gives (31 + deviceId hash) * 31.
            int hashCode = ((i * 31) + this.deviceId.hashCode()) * 31;
            return hashCode + (this.env == null ? 0 : this.env.hashCode());
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ThingsResponse(isSuccessful=");
            sb.append(this.isSuccessful);
            sb.append(", deviceId=");
            sb.append(this.deviceId);
            sb.append(", env=");
            sb.append(this.env);
            sb.append(')');
            return sb.toString();
        }

        /**
         * Throws if deviceId is null; an empty string is accepted, and the delegator's fallback
         * passes one.
         */
        public ThingsResponse(boolean isSuccessful, @org.jetbrains.annotations.NotNull java.lang.String deviceId, @org.jetbrains.annotations.Nullable String env) {
            Intrinsics.checkNotNullParameter(deviceId, "deviceId");
            this.isSuccessful = isSuccessful;
            this.deviceId = deviceId;
            this.env = env;
        }

        public final String getEnv() {
            return this.env;
        }

        public final String getDeviceId() {
            return this.deviceId;
        }

        public final boolean isSuccessful() {
            return this.isSuccessful;
        }
    }

    /**
     * Holds a success flag and the scenes found. The array is required, so an empty result is a
     * zero-length array, not null.
     */
    final class SceneResponse {
        private final boolean isSuccessful;
        private final Scene[] scenes;

        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof SceneResponse)) {
                    return false;
                }
                SceneResponse sceneResponse = (SceneResponse) obj;
                if (this.isSuccessful != sceneResponse.isSuccessful) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.scenes, sceneResponse.scenes)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            int i = this.isSuccessful ? 1 : 0;
            return (i * 31) + Arrays.hashCode(this.scenes);
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("SceneResponse(isSuccessful=");
            sb.append(this.isSuccessful);
            sb.append(", scenes=");
            // Arrays.toString prints each Scene rather than the array's identity.
            sb.append(Arrays.toString(this.scenes));
            sb.append(')');
            return sb.toString();
        }

        public SceneResponse(boolean isSuccessful, @org.jetbrains.annotations.NotNull Scene[] sceneArr) {
            Intrinsics.checkNotNullParameter(sceneArr, "scenes");
            this.isSuccessful = isSuccessful;
            // Stores the caller's array as is, and getScenes hands out that same array, so writes
            // to it change this response.
            this.scenes = sceneArr;
        }

        @org.jetbrains.annotations.NotNull
        public final Scene[] getScenes() {
            return this.scenes;
        }
    }

    @org.jetbrains.annotations.NotNull
    Single<com.samsung.android.bixby.agent.common.attribute.ThingsQuery.SceneResponse> queryScenes(@org.jetbrains.annotations.NotNull android.content.Context context);

    /**
     * Implementations should return a non-null Single; the delegator still guards against a null
     * one.
     */
    @org.jetbrains.annotations.NotNull
    Single<com.samsung.android.bixby.agent.common.attribute.ThingsQuery.ThingsResponse> queryThingsInfo(@org.jetbrains.annotations.NotNull android.content.Context context);
}
