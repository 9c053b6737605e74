/*
 * Provides the shared fluent builder for content loaders: each setter stores one value and returns
 * the same builder. Subclasses override build to validate those values and construct the loader.
 * The base build has no loader to make and throws NullPointerException.
 */
package com.samsung.android.bixby.agent.renderer2;

import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.cookie.HttpService;
import com.samsung.android.bixby.agent.resolver.PathResolver;
import com.samsung.android.bixby.agent.preferences.PreferenceStore;

@SuppressWarnings("WeakerAccess")
public class ContentLoaderBuilderBase {
    public static class Builder {
        protected HttpService client = null;
        protected PreferenceStore preferences = null;
        /**
         * Store and key are set together through setStore; both stay null until then.
         */
        PathResolver storeRef;
        String storeKey;
        String contentDirName = null;
        ContentCallback callback = null;

        public Builder setStore(PathResolver storeRef, String storeKey) {
            this.storeRef = storeRef;
            this.storeKey = storeKey;
            return this;
        }

        public Builder setClient(HttpService client) {
            this.client = client;
            return this;
        }

        public Builder setPreferences(PreferenceStore preferences) {
            this.preferences = preferences;
            return this;
        }

        public Builder setContentDirName(String contentDirName) {
            this.contentDirName = contentDirName;
            return this;
        }

        /**
         * Package-private, so only code in this package can attach a callback.
         */
        Builder setCallback(@Nullable ContentCallback callback) {
            this.callback = callback;
            return this;
        }

        protected ContentLoaderBuilderBase build() {
            throw new NullPointerException();
        }
    }
}
