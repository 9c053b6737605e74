/*
 * Fluent builder base shared by the renderer helpers. Each setter stores one value and returns the
 * same builder, so calls can be chained. Subclasses implement build to create the helper from
 * these fields. build is declared to return RendererBuilder, so callers cast its result to the
 * concrete type, as Renderer does.
 */
package com.samsung.android.bixby.agent.renderer;

import com.samsung.android.bixby.agent.enc.IEncryption;
import com.samsung.android.bixby.agent.http.IHttpClientWrapper;
import com.samsung.android.bixby.agent.preferences.IPreferences;

public class RendererBuilder {
    public static abstract class Builder {

        /**
         * The fields are not validated here, so any field that was never set reaches build as
         * null.
         */
        public String rendererContentDir = null;
        public IPreferences preferences = null;

        public IHttpClientWrapper httpClient = null;
        public IEncryption encryption;
        public String encKey;
        public RendererErrorHandler errorHandler = null;

        public Builder setRendererContentDir(String rendererContentDir) {
            this.rendererContentDir = rendererContentDir;
            return this;
        }

        public Builder setPreferences(IPreferences preferences) {
            this.preferences = preferences;
            return this;
        }

        public Builder setHttpClient(IHttpClientWrapper httpClient) {
            this.httpClient = httpClient;
            return this;
        }

        /**
         * The key and the encryption are stored together in one call, so one cannot be replaced
         * without the other.
         */
        public Builder setEncryption(IEncryption encryption, String encKey) {
            this.encryption = encryption;
            this.encKey = encKey;
            return this;
        }

        public Builder setRendererErrorHandler(RendererErrorHandler errorHandler) {
            this.errorHandler = errorHandler;
            return this;
        }

        public abstract RendererBuilder build();
    }
}
