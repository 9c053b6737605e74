/*
 * Per-call gRPC credentials that attach one shared, mutable set of ASCII headers to every request.
 * The string-keyed methods turn names into ASCII Metadata keys and delegate to the synchronized
 * key-based methods. setMetadata replaces the whole set, updateMetadata leaves exactly one value
 * for a key, and addMetadata appends, so one key can carry several values. applyRequestMetadata
 * hands the live set to the applier while holding the same lock.
 */
package com.samsung.recognizer;

import com.samsung.phoebus.utils.PhLog;

import io.grpc.CallCredentials;
import io.grpc.Metadata;

import java.util.Map;
import java.util.concurrent.Executor;

public class MetadataCredentials extends CallCredentials {

    public final Metadata mMetadata = new Metadata();

    synchronized public void setMetadata(Map<String, String> metadata) {
        clearMetadata();
        // The whole clear-and-refill happens under one lock, so a request never picks up a
        // half-replaced set.
        metadata.forEach(this::addMetadata);
    }

    public void updateMetadata(String key, String value) {
        PhLog.d("MetadataCredentials","updateMetadata: " + key);
        updateMetadata(getMetaKey(key), value);
    }

    public void addMetadata(String key, String value) {
        PhLog.d("MetadataCredentials","addMetadata: " + key);
        addMetadata(getMetaKey(key), value);
    }

    public void removeMetadata(String key) {
        PhLog.d("MetadataCredentials","removeMetadata: " + key);
        removeMetadata(getMetaKey(key));
    }

    public final Metadata.Key<String> getMetaKey(String keyword) {
        // gRPC lower-cases key names, so "Token" and "token" refer to the same header.
        return Metadata.Key.of(keyword, Metadata.ASCII_STRING_MARSHALLER);
    }

    public final synchronized void addMetadata(Metadata.Key<String> key, String value) {
        PhLog.d("MetadataCredentials","addMetadata: " + key);
        mMetadata.put(key, value);
    }

    public final synchronized void updateMetadata(Metadata.Key<String> key, String value) {
        PhLog.d("MetadataCredentials","updateMetadata: " + key);
        // discardAll removes every value for the key, so a key that had several values ends up
        // with only the new one.
        if (mMetadata.containsKey(key)) {
            removeMetadata(key);
        }
        addMetadata(key, value);
    }

    public final synchronized void removeMetadata(Metadata.Key<String> key) {
        PhLog.d("MetadataCredentials","removeMetadata:("+key+")");
        mMetadata.discardAll(key);
    }

    public final synchronized void clearMetadata() {
        PhLog.d("MetadataCredentials","clearMetadata");
        mMetadata.keys().forEach( this::removeMetadata );
    }

    @Override
    synchronized public void applyRequestMetadata(RequestInfo requestInfo, Executor executor, MetadataApplier metadataApplier) {
        PhLog.d("MetadataCredentials","applyRequestMetadata::RequestInfo : "+requestInfo.toString());
        // The shared instance itself is passed, so later changes affect only requests applied
        // after them.
        metadataApplier.apply(mMetadata);
    }

}
