/*
 * Persists in-app notification state in a private SharedPreferences file. The file holds the
 * current Content as JSON under "content", the push topic, the last notified id, and one boolean
 * per notification id stored under the id itself. Every accessor fetches the preferences again
 * from the application context. Writes use apply, so disk writes happen asynchronously while later
 * reads in the process see them at once. resetContent drops the flags and the topic but keeps the
 * content.
 */
package com.samsung.android.bixby.settings.inappnoti;

import android.content.Context;
import android.content.SharedPreferences;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.settings.inappnoti.data.Content;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class InAppNotiStore {
    private static final String SHARED_PREFERENCE_FILE_NAME = "InAppNoti_LocalStore";
    public static final Companion COMPANION = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final Content decodeContent(String contentString) {
            // A new Json instance is built on each call, and malformed stored JSON makes
            // decodeFromString throw, which getContent passes on to its caller.
            return JsonKt.Json(Json.Default, InAppNotiJsonConfig.INSTANCE).decodeFromString(Content.Companion.serializer(), contentString);
        }

        private final String encodeContent(Content content) {
            return JsonKt.Json(Json.Default, InAppNotiJsonEncodeConfig.INSTANCE).encodeToString(Content.Companion.serializer(), content);
        }

        private final SharedPreferences getPreferences() {
            Context applicationContext = ContextHolder.getContext();
            // If ContextHolder has no context yet, checkNotNull throws a NullPointerException
            // here.
            Intrinsics.checkNotNull(applicationContext);
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(InAppNotiStore.SHARED_PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getApplicationContext()!!\n                .getSharedPreferences(SHARED_PREFERENCE_FILE_NAME, Context.MODE_PRIVATE)");
            return sharedPreferences;
        }

        public final void clearContent() {
            getPreferences().edit().remove("content").apply();
        }

        public final Content getContent() {
            // Nothing stored (or the empty string that resetContent writes back) gives null.
            String decodeContent = getPreferences().getString("content", "");
            if (decodeContent == null || decodeContent.isEmpty()) {
                return null;
            }
            return decodeContent(decodeContent);
        }

        public final String getLastNotifiedId() {
            // A missing key gives the empty default, and the null check turns a stored null into
            // an empty string as well.
            String lastNotifiedId = getPreferences().getString("last_notified_id", "");
            return lastNotifiedId == null ? "" : lastNotifiedId;
        }

        public final String getPushTopic() {
            String pushTopic = getPreferences().getString("push_topic", "");
            return pushTopic == null ? "" : pushTopic;
        }

        /**
         * Notification ids are used directly as keys in the same file as the fixed keys, and an id
         * never marked reads as false.
         */
        public final boolean isNotified(String id) {
            Intrinsics.checkNotNullParameter(id, "id");
            return getPreferences().getBoolean(id, false);
        }

        public final void markNotified(String id) {
            Intrinsics.checkNotNullParameter(id, "id");
            // setLastNotifiedId opens and applies its own editor before this one applies, so both
            // the flag and the last id end up set.
            SharedPreferences.Editor edit = getPreferences().edit();
            edit.putBoolean(id, true);
            InAppNotiStore.COMPANION.setLastNotifiedId(id);
            edit.apply();
        }

        // Clears everything except the stored content.
        public final void resetContent() {
            String content = getPreferences().getString("content", "");
            // The content is read before the clear so it can be written back. If none was stored,
            // an empty string is written back, which getContent treats as no content.
            getPreferences().edit().clear().apply();
            getPreferences().edit().putString("content", content).apply();
        }

        public final void saveContent(Content content) {
            Intrinsics.checkNotNullParameter(content, "content");
            SharedPreferences.Editor edit = getPreferences().edit();
            // Replaces any earlier content and leaves the notified flags and the topic untouched.
            edit.putString("content", InAppNotiStore.COMPANION.encodeContent(content));
            edit.apply();
        }

        public final void setLastNotifiedId(String id) {
            Intrinsics.checkNotNullParameter(id, "id");
            SharedPreferences.Editor edit = getPreferences().edit();
            edit.putString("last_notified_id", id);
            edit.apply();
        }

        public final void setPushTopic(String topic) {
            Intrinsics.checkNotNullParameter(topic, "topic");
            SharedPreferences.Editor edit = getPreferences().edit();
            edit.putString("push_topic", topic);
            edit.apply();
        }
    }
}
