/*
 * Supplies gRPC call credentials from a single key/value header set held by this object. Callers
 * add, update, remove or replace entries by plain string keys. Each outgoing call then receives
 * the current set through applyRequestMetadata. The header set is shared by every call using these
 * credentials, so each mutation and the apply step synchronize on this object and never
 * interleave.
 */
package com.samsung.android.bixby.agent.viv.stream;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import io.grpc.CallCredentials;
import io.grpc.Metadata;

import java.util.Map;
import java.util.concurrent.Executor;

public class MetadataCredentials extends CallCredentials {

    /**
     * The one header set handed to every call; it is changed in place rather than rebuilt, so a
     * change affects all later calls.
     */
    private final Metadata metadata = new Metadata();

    private synchronized void putMetadata(Metadata.Key<String> key, String value) {
        LogModule.CoreSvc.debug("MetadataCredentials", "addMetadata: " + key);
        metadata.put(key, value);
    }

    private synchronized void clearAllMetadata() {
        LogModule.CoreSvc.debug("MetadataCredentials", "clearMetadata");
        // Removes each key in turn, reusing the per-key removal path, so every value of every key
        // is discarded.
        metadata.keys().forEach(this::removeMetadata);
    }

    private Metadata.Key<String> keyOf(String metadataKey) {
        return Metadata.Key.of(metadataKey, Metadata.ASCII_STRING_MARSHALLER);
    }

    private synchronized void removeMetadataKey(Metadata.Key<String> metadataKey) {
        LogModule.CoreSvc.debug("MetadataCredentials", "removeMetadata:(" + metadataKey + ")");
        metadata.discardAll(metadataKey);
    }

    /**
     * Discarding before putting leaves exactly one value under the key, since a plain put on gRPC
     * Metadata appends another value rather than replacing the old one.
     */
    private synchronized void updateMetadataEntry(Metadata.Key<String> updateKey, String value) {
        LogModule.CoreSvc.debug("MetadataCredentials", "updateMetadata: " + updateKey);
        if (metadata.containsKey(updateKey)) {
            removeMetadataKey(updateKey);
        }
        putMetadata(updateKey, value);
    }

    @Override
    public synchronized void applyRequestMetadata(CallCredentials.RequestInfo requestInfo, Executor appExecutor, CallCredentials.MetadataApplier applier) {
        LogModule.CoreSvc.debug("MetadataCredentials", "applyRequestMetadata::RequestInfo : " + requestInfo.toString());
        // Runs while holding the lock, so the applier never sees a set that is halfway through
        // being replaced by setMetadata.
        applier.apply(metadata);
    }

    public void addMetadata(String metadataKey, String value) {
        LogModule.CoreSvc.debug("MetadataCredentials", "addMetadata: " + metadataKey);
        putMetadata(keyOf(metadataKey), value);
    }

    public void removeMetadata(String metadataKey) {
        LogModule.CoreSvc.debug("MetadataCredentials", "removeMetadata: " + metadataKey);
        removeMetadataKey(keyOf(metadataKey));
    }

    /**
     * Clearing and refilling happen under one lock, so no call can pick up a mix of the old and
     * new entries.
     */
    public synchronized void setMetadata(Map<String, String> metadata) {
        clearAllMetadata();
        metadata.forEach(this::addMetadata);
    }

    public void updateMetadata(String metadataKey, String value) {
        LogModule.CoreSvc.debug("MetadataCredentials", "updateMetadata: " + metadataKey);
        updateMetadataEntry(keyOf(metadataKey), value);
    }
}
