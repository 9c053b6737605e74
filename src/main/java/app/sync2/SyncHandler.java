/*
 * Declares the upload, fetch, sync, remove and open-state operations that SyncManager forwards to
 * a handler built by SyncHandlerFactory, plus a three-value SyncState enum.
 */
package app.sync2;

import app.sync.SyncStatusInfo;
import app.sync.UploadPayload;

public interface SyncHandler {
    boolean upload(UploadPayload payload, String reason);

    SyncStatusInfo fetch(UploadPayload payload, String reason);

    boolean sync(boolean auto, String syncTag);

    boolean remove(UploadPayload payload);

    boolean isOpen();

    public static enum SyncState {
        SYNC,
        DONE,
        WIPE;

        private SyncState() {
        }
    }
}
