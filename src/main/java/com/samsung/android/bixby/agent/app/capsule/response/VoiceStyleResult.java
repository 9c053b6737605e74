/*
 * Holds the available voice styles and the current voice type, which stays empty until
 * setCurrentVoiceType is called.
 */
package com.samsung.android.bixby.agent.app.capsule.response;

import com.samsung.android.bixby.agent.common.action.ActionResult;

import java.util.ArrayList;
import java.util.List;

public class VoiceStyleResult extends ActionResult {
    private List<TtsDataWithAvailability> ttsList = new ArrayList<>();
    private String currentVoiceType = "";

    /**
     * Replaces the default empty list with the caller's list; passing null leaves ttsList null.
     */
    public VoiceStyleResult(List<TtsDataWithAvailability> ttsList) {
        this.ttsList = ttsList;
    }

    public void setCurrentVoiceType(String type) {
        currentVoiceType = type;
    }

}
