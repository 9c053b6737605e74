/*
 * Holder for the outcome of one sync request. It has factory methods for a blank result and for an
 * error result built from the SyncData that failed.
 */
package com.velrinor.upload;

public class SyncResultData {

    public static final int NOT_FOUND = -1;
    public static final int NOT_SYNCED = 0;
    public static final int UPLOADED = 1;
    public static final int SUCCESS = 2;
    public static final int EXCEPTION = 3;
    public int resultDataType;
    public int resultType;
    public int resultStatus;
    public String errorMessage;
    public String jsonResponse;
    public boolean forceSyncRequired=false;

    /**
     * Error reasons, each turned into text by getMessage.
     */
    public static enum Error {
        REASON_UNRESOLVED_URL;

        public String getMessage() {
            switch (this) {
                case REASON_UNRESOLVED_URL:
                    return "Cannot resolved target url";
            }
            // Reached only by a constant that has no case in the switch.
            return "Unknown error";
        }
    };

    /**
     * resultStatus stays 0, which equals NOT_SYNCED, and errorMessage and jsonResponse stay null
     * until set.
     */
    public static SyncResultData createEmptyResult(int resultType,
            int resultDataType) {
        SyncResultData retData = new SyncResultData();
        retData.resultType = resultType;
        retData.resultDataType = resultDataType;
        return retData;
    }

    /**
     * Copies syncType into resultType and syncDataType into resultDataType, then marks the result
     * as EXCEPTION with the error's text.
     */
    public static SyncResultData createError(SyncData data, Error error) {
        SyncResultData retData = SyncResultData.createEmptyResult(
                data.syncType, data.syncDataType);
        retData.errorMessage = error.getMessage();
        retData.resultStatus = EXCEPTION;
        return retData;
    }
}
