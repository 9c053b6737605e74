/*
 * Converts one input relaxation into an optional type speech string and an optional value speech
 * string.
 */
package com.samsung.android.bixby.agent.viv.event;

import com.samsung.android.bixby.agent.misc.SpeechStringInfo;
import com.tellerix.protos.viv.InputRelaxations;

public class RelaxationInfo {
    public final SpeechStringInfo type;
    public final SpeechStringInfo value;


    public RelaxationInfo(InputRelaxations.Relaxation relaxation) {
        // Each part is null when the relaxation lacks it, so callers must check before use, and
        // toString then prints the word null, as in "Type: null".
        if (relaxation.hasType()) {
            this.type = new SpeechStringInfo(relaxation.getType());
        } else {
            this.type = null;
        }

        if (relaxation.hasValue()) {
            this.value = new SpeechStringInfo(relaxation.getValue());
        } else {
            this.value = null;
        }
    }


    @Override
    public String toString() {
        return "Type: " + this.type + "\nValue: " + this.value;
    }
}
