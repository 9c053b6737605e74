/*
 * gRPC CallCredentials that attach one shared set of ASCII string headers to each call. The add,
 * update, remove and set-all methods change that single Metadata object under the instance lock.
 * applyRequestMetadata passes it to the applier under the same lock, so a call never sees a
 * half-made change.
 */
package speech.session;

import com.samsung.phoebus.utils.LogHelper;

import io.grpc.CallCredentials;
import io.grpc.Metadata;

import java.util.Map;
import java.util.concurrent.Executor;

class MetadataCredentials extends CallCredentials {

    /**
     * A single Metadata object is handed to every call, so later edits affect all calls made
     * afterwards.
     */
    private final Metadata metadata;

    public MetadataCredentials() {
        metadata = new Metadata();
    }

    @Override
    public synchronized void applyRequestMetadata(CallCredentials.RequestInfo requestInfo, Executor appExecutor, CallCredentials.MetadataApplier applier) {
        LogHelper.debug("MetadataCredentials", "applyRequestMetadata::RequestInfo : " + requestInfo.toString());
        // The applier is called at once on the calling thread; appExecutor is not used.
        applier.apply(metadata);
    }

    public void addMetadata(String key, String value) {
        LogHelper.debug("MetadataCredentials","addMetadata: "+key);
        // Names are turned into ASCII string keys; Metadata.Key.of rejects invalid names, such as
        // names ending in "-bin".
        addKey(toKey(key), value);
    }

    public void removeByName(String key) {
        LogHelper.debug("MetadataCredentials","removeMetadata: "+key);
        removeKey(toKey(key));
    }

    public synchronized void setAll(Map<String, String> metadata) {
        clearAll();
        // Clearing first makes the map the full header set, since adding alone would keep old
        // values; the method is synchronized so callers never see the empty state between the two
        // steps.
        metadata.forEach(this::addMetadata);
    }

    public void updateMetadata(String key, String value) {
        LogHelper.debug("MetadataCredentials","updateMetadata: "+key);
        updateKey(toKey(key), value);
    }

    private Metadata.Key<String> toKey(String key) {
        return Metadata.Key.of(key, Metadata.ASCII_STRING_MARSHALLER);
    }

    private synchronized void addKey(Metadata.Key<String> key, String value) {
        LogHelper.debug("MetadataCredentials","addMetadata: "+key);
        // Metadata.put appends, so adding a name that is already present gives that header more
        // than one value.
        this.metadata.put(key, value);
    }

    private synchronized void removeKey(Metadata.Key<String> name) {
        LogHelper.debug("MetadataCredentials","removeMetadata:("+name+")");
        this.metadata.discardAll(name);
    }

    private synchronized void clearAll() {
        LogHelper.debug("MetadataCredentials","clearMetadata");
        this.metadata.keys().forEach(this::removeByName);
    }

    private synchronized void updateKey(Metadata.Key<String> key, String value) {
        LogHelper.debug("MetadataCredentials","updateMetadata: "+key);
        // Removing every earlier value before adding leaves exactly one value for the key, unlike
        // addMetadata.
        if (this.metadata.containsKey(key)) {
            this.removeKey(key);
        }
        this.addKey(key, value);
    }
}
