/*
 * Keeps one shared gRPC Metadata set and attaches it to each call made with these credentials.
 * setMetadata replaces the entries wholesale, and single entries can be added or removed by a
 * string key, which is turned into an ASCII-marshalled key. The key-level methods, clearMetadata
 * and applyRequestMetadata all synchronize on this instance. Because of that, a call being applied
 * cannot see the set while another thread is changing it.
 */
package com.samsung.android.bixby.agent.connection.grpc;

import com.samsung.android.bixby.agent.common.log.Log;

import io.grpc.CallCredentials;
import io.grpc.Metadata;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Grpc call credentials that applies key-value metadata for rpc calls.
 * Allows clients to attach custom client specific metadata to gRPC calls.
 */
public class MetadataCredentials extends CallCredentials {

    public final Metadata mMetadata = new Metadata();

    /**
     * The clear and all the additions run under one lock, so a concurrent applyRequestMetadata
     * sees either the old set or the whole new one.
     */
    public synchronized  void setMetadata(Map<String, String> authMetadata) {
        clearMetadata();
        authMetadata.forEach(this::addMetadata);
    }

    public void addMetadata(final String key, final String value) {
        // the value may carry credentials, so only the key is logged
        Log.CoreSvc.d(MetadataCredentials.class.getSimpleName(), "addMetadata: " + key);
        addMetadata(getMetaKey(key), value);
    }

    public void removeMetadata(final String key) {
        Log.CoreSvc.d(MetadataCredentials.class.getSimpleName(), "removeMetadata: " + key);
        removeMetadata(getMetaKey(key));
    }

    public final Metadata.Key<String> getMetaKey(String key) {
        // An ASCII-marshalled key may not end in "-bin"; such a name makes Metadata.Key.of throw
        // IllegalArgumentException.
        return Metadata.Key.of(key, Metadata.ASCII_STRING_MARSHALLER);
    }

    public final synchronized void addMetadata(Metadata.Key<String> key, String value) {
        Log.CoreSvc.d(MetadataCredentials.class.getSimpleName(), "addMetadata: " + key);
        // Metadata.put appends rather than replaces, so adding the same key twice keeps both
        // values; setMetadata clears first to avoid this.
        mMetadata.put(key, value);
    }

    public final synchronized void removeMetadata(Metadata.Key<String> key) {
        Log.CoreSvc.d(MetadataCredentials.class.getSimpleName(), "removeMetadata:(" + key + ")");
        // discardAll drops every value stored under the key.
        mMetadata.discardAll(key);
    }

    public final synchronized void clearMetadata() {
        Log.CoreSvc.d(MetadataCredentials.class.getSimpleName(), "clearMetadata");
        // Each key is removed by name through the String overload, which rebuilds an ASCII key for
        // it.
        mMetadata.keys().forEach(this::removeMetadata);
    }

    @Override
    public synchronized void applyRequestMetadata(RequestInfo requestInfo, Executor appExecutor, MetadataApplier applier) {
        Log.CoreSvc.d(MetadataCredentials.class.getSimpleName(), "applyRequestMetadata::RequestInfo : " + requestInfo.toString());
        applier.apply(mMetadata);
    }
}
