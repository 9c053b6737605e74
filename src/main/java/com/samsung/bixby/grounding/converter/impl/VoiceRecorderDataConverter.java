/*
 * Builds a RecordingObject from name/value column rows, keeping the id, the recording mode and the
 * title as the file name, and returns it serialized by Gson.
 */
package com.samsung.bixby.grounding.converter.impl;

import com.samsung.bixby.grounding.converter.DataConverter;
import com.samsung.bixby.grounding.model.voicerecorder.RecordingMode;
import com.samsung.bixby.grounding.model.voicerecorder.RecordingObject;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class VoiceRecorderDataConverter implements DataConverter {
    @Override
    public String convert(List<Map<String, String>> targetColumnInfo) {
        RecordingObject recordingObject = new RecordingObject();

        for(Map<String, String> item : targetColumnInfo) {
            String name = item.get("name");
            String value = item.get("value");

            // A null name throws NullPointerException here; names with no case are skipped.
            switch (name) {
                case "_id":
                    recordingObject.setId(value);
                    break;
                case "recording_mode":
                    // The mode column is parsed as an int, which throws NumberFormatException on
                    // null or non-numeric input. The number is then passed to
                    // RecordingMode.fromCode.
                    recordingObject.setRecordingMode(RecordingMode.fromCode(Integer.parseInt(value)));
                    break;
                case "title":
                    recordingObject.setFileName(value);
                    break;
                // These four columns are accepted but add nothing to the output, just like names
                // with no case.
                case "translation":
                    break;
                case "summary":
                    break;
                case "summary_keyword":
                    break;
                case "transcript":
                    break;
            }
        }

        String jsonString = (new Gson()).toJson(recordingObject);
        return jsonString;
    }
}
