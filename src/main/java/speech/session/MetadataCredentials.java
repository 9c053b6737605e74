package speech.session;

import com.samsung.phoebus.utils.LogHelper;

import f.a.c_2;
import f.a.s0;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Holds the metadata applied to each request. Every read and write locks this instance.
 */
class MetadataCredentials extends c_2 {

    private final s0 metadata;

    public MetadataCredentials() {
        metadata = new s0();
    }

    @Override
    public synchronized void a(c_2.b_2 requestInfo, Executor appExecutor, c_2.a applier) {
        LogHelper.debug("MetadataCredentials", "applyRequestMetadata::RequestInfo : " + requestInfo.toString());
        // This instance's own metadata field goes to the applier, so later edits apply to
        // subsequent requests.
        applier.a(metadata);
    }

    public void addMetadata(String key, String value) {
        LogHelper.debug("MetadataCredentials","addMetadata: "+key);
        addKey(toKey(key), value);
    }

    public void removeByName(String key) {
        LogHelper.debug("MetadataCredentials","removeMetadata: "+key);
        removeKey(toKey(key));
    }

    public synchronized void setAll(Map<String, String> metadata) {
        // Existing keys are removed before the new ones are added. Both steps run under one lock
        // because the monitor is reentrant.
        clearAll();
        metadata.forEach(this::addMetadata);
    }

    public void updateMetadata(String key, String value) {
        LogHelper.debug("MetadataCredentials","updateMetadata: "+key);
        updateKey(toKey(key), value);
    }

    private s0.g_2<String> toKey(String key) {
        return s0.g_2.d(key, s0.b);
    }

    private synchronized void addKey(s0.g_2<String> key, String value) {
        LogHelper.debug("MetadataCredentials","addMetadata: "+key);
        this.metadata.o(key, value);
    }

    private synchronized void removeKey(s0.g_2<String> name) {
        LogHelper.debug("MetadataCredentials","removeMetadata:("+name+")");
        this.metadata.d(name);
    }

    private synchronized void clearAll() {
        LogHelper.debug("MetadataCredentials","clearMetadata");
        this.metadata.i().forEach(this::removeByName);
    }

    private synchronized void updateKey(s0.g_2<String> key, String value) {
        LogHelper.debug("MetadataCredentials","updateMetadata: "+key);
        // Existing entries are removed first, so an update leaves a single value where addMetadata
        // would add another one.
        if (this.metadata.c(key)) {
            this.removeKey(key);
        }
        this.addKey(key, value);
    }
}
