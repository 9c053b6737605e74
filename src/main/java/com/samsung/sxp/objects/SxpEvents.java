/*
 * Groups the action events recorded for one experiment, with a flag for whether they form an
 * impression and the id used for that impression event; every value is fixed by the constructor,
 * as no setters exist.
 */
package com.samsung.sxp.objects;

import java.util.List;

public class SxpEvents {
    private final String TAG = "SxpEvents";

    private List<ActionEvent> mActionEvents;
    private String mExperimentUuid;
    private boolean mIsImpression = false;
    private String mImpressionSAEventId;

    public SxpEvents (String experimentUuid, List<ActionEvent> actionEvents, boolean isImpression, String  _id) {
        mExperimentUuid = experimentUuid;
        mActionEvents = actionEvents;
        mIsImpression = isImpression;
        mImpressionSAEventId = _id;
    }

    public boolean ismIsImpression() {
        return mIsImpression;
    }

    public String getExperimentUuid() {
        return mExperimentUuid;
    }

    public List<ActionEvent> getActionEvents() {
        return mActionEvents;
    }

    public String getImpressionSAEventId() { return mImpressionSAEventId; }


}
