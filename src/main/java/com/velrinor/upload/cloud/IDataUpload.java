package com.velrinor.upload.cloud;

import com.velrinor.upload.SyncData;
import com.velrinor.upload.SyncResultData;

/**
 * Implemented by DataUploadHandler and the per-group handlers. Implementations in this package
 * name the String parameter reason.
 */
public interface IDataUpload {

    /**
     * Kinds of header: SYNC, DONE and WIPE.
     */
    enum HEADER_TYPE {
        SYNC,
        DONE, 
        WIPE
    }

    /**
     * Request to the server to close current data set and prevent any further
     * modifications.
     * 
     * @param syncData <code>SyncData</code> holds the necessary information
     *                 required for the data operation
     * @param mediaType       media type being sent to the server
     * 
     * @return true if the request was success; false otherwise
     */
    boolean close(SyncData syncData, String mediaType);

    /**
     * Returns whether data set is currently closed.
     * 
     * @return True if data set is currently closed; false otherwise
     */
    boolean isClose();

    /**
     * Returns whether data set is currently open.
     * 
     * @return True if the data set is currently open;false otherwise
     */
    boolean isOpen();

    /**
     * Request to the server to open current data set.
     * 
     * @param syncData
     *            <code>SyncData</code> holds the necessary information required
     *            for the data operation
     * 
     * @return true if the request was success; false otherwise
     */
    boolean open(SyncData syncData);

    /**
     * Sync data to server.
     * 
     * @param syncData <code>SyncData</code> holds the necessary information
     *                 required for the sync
     * @param mediaType        media type being sent to the server
     * 
     * @return the result of the sync
     */
    SyncResultData performSync(SyncData syncData, String mediaType);

    /**
     * Request to wipe out all the data specific to a user.
     * 
     * @param needClose
     *            true if need to close current data set; false otherwise
     * @param mediaType        media type being sent to the server
     * 
     * @return true if the request was success; false otherwise
     */
    boolean wipe(boolean needClose, String mediaType);

}
