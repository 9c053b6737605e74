/*
 * Stores an intent request in one of three forms, with intent naming the form used.
 */
package com.samsung.android.phoebus.action.request.params;

public class IntentRequest {
    private String aligned;
    private String intent;
    private String nl;
    private String sixtree;

    public enum TYPE {
        NL,
        SIXTREE,
        ALIGNED
    }

    /**
     * Exactly one value field and the intent marker get set; for example TYPE.NL with "turn on
     * wifi" gives nl = "turn on wifi" and intent = "nl", leaving aligned and sixtree null. A null
     * type throws NullPointerException at the switch.
     */
    public IntentRequest(TYPE type, String value) {
        switch (type) {
            case NL:
                setNl(value);
                return;
            case ALIGNED:
                setAligned(value);
                return;
            case SIXTREE:
                setSixtree(value);
                return;
            default:
                return;
        }
    }

    private void setAligned(String aligned) {
        this.aligned = aligned;
        this.intent = "aligned";
    }

    private void setNl(String nl) {
        this.nl = nl;
        this.intent = "nl";
    }

    private void setSixtree(String sixtree) {
        this.sixtree = sixtree;
        this.intent = "sixtree";
    }
}
