package com.samsung.android.bixby.agent.viv.stream;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import f.a.c_2;
import f.a.s0;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Holds request metadata and hands the current set to each call through a(); every access locks
 * this instance.
 */
public class MetadataCredentials extends c_2 {

    private final s0 metadata = new s0();

    private synchronized void putMetadata(s0.g_2<String> key, String value) {
        LogModule.CoreSvc.debug("MetadataCredentials", "addMetadata: " + key);
        metadata.o(key, value);
    }

    private synchronized void clearAllMetadata() {
        LogModule.CoreSvc.debug("MetadataCredentials", "clearMetadata");
        metadata.i().forEach(this::removeMetadata);
    }

    private s0.g_2<String> keyOf(String metadataKey) {
        return s0.g_2.d(metadataKey, s0.b);
    }

    private synchronized void removeMetadataKey(s0.g_2<String> metadataKey) {
        LogModule.CoreSvc.debug("MetadataCredentials", "removeMetadata:(" + metadataKey + ")");
        metadata.d(metadataKey);
    }

    /**
     * Removal and put run under one lock, so a() never sees the key absent between them.
     */
    private synchronized void updateMetadataEntry(s0.g_2<String> updateKey, String value) {
        LogModule.CoreSvc.debug("MetadataCredentials", "updateMetadata: " + updateKey);
        if (metadata.c(updateKey)) {
            removeMetadataKey(updateKey);
        }
        putMetadata(updateKey, value);
    }

    @Override
    public synchronized void a(c_2.b_2 requestInfo, Executor appExecutor, c_2.a applier) {
        LogModule.CoreSvc.debug("MetadataCredentials", "applyRequestMetadata::RequestInfo : " + requestInfo.toString());
        applier.a(metadata);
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
     * The lock spans both the clear and the re-adding, so a() sees either the old set or the
     * complete new one. Java monitors are reentrant, so the nested synchronized calls proceed.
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
