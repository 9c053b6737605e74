package app.sync.json;

import app.sync.UploadPayload;

/**
 * Public interface to compose json string.
 */
public interface JsonComposer {
    /**
     * Returns the upload batch, or a -1-count payload or null when there is nothing to send.
     */
    UploadPayload compose();
}
