/*
 * Lists the recording modes, each with a numeric code and a text label, and finds a mode from its
 * code.
 */
package com.samsung.bixby.grounding.model.voicerecorder;

public enum RecordingMode {

    STANDARD(1,"standard"),
    INTERVIEW(2,"interview"),
    SPEECH_TO_TEXT(4,"speech-to-text"),
    ;

    private final int code;
    private final String text;

    RecordingMode(int code,String value){
        this.code=code;
        this.text=value;
    }

    public String asText() {
        return text;
    }

    public int getCode() {
        return code;
    }

    /**
     * Searches values() in order; the codes are 1, 2 and 4, so any other code, such as 3, throws
     * IllegalArgumentException.
     */
    public static RecordingMode fromCode(int code){
        for(var mode:values()){
            if(mode.code==code){
                return mode;
            }
        }
        throw new IllegalArgumentException("RecordingMode not found for code: " + code);
    }
}
