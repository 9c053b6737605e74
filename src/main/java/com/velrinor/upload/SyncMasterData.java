/*
 * A mutable record of three public int sync fields and a date string.
 */
package com.velrinor.upload;

public class SyncMasterData {

    public int syncType;
    public int syncDataType;
    public int syncStatus;
    public String syncDate;
}
