/*
 * Holds a recording's id, RecordingMode and file name as mutable fields with getters and setters;
 * the default constructor leaves all three null, and the setters store any value unchecked,
 * including null.
 */
package com.samsung.bixby.grounding.model.voicerecorder;

/**
 * A voice recording: its id, mode and file name.
 */
public class RecordingObject {

    private String id;
    private RecordingMode recordingMode;
    private String fileName;

    public String getId() {
        return id;
    }

    public RecordingMode getRecordingMode() {
        return recordingMode;
    }

    public String getFileName() {
        return fileName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRecordingMode(RecordingMode recordingMode) {
        this.recordingMode = recordingMode;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
