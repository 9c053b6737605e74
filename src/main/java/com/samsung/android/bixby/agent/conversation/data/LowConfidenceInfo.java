/*
 * Snapshot of a no-interpretation result built from a NoInterpretationEvent. It holds the request
 * text, the matched and suggested capsule summaries, and the quick-command device types and names
 * taken from the event's host. It is Parcelable so these lists can cross processes, and
 * writeToParcel and the Parcel constructor handle the five fields in the same order. The getters
 * return the stored lists themselves, so a caller that changes one changes this object.
 */
package com.samsung.android.bixby.agent.conversation.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.android.bixby.agent.common.component.QuickCommandDeviceTypeData;
import com.samsung.android.bixby.agent.misc.CapsuleSummaryInfo;
import com.samsung.android.bixby.agent.viv.event.NoInterpretationEvent;

import java.util.ArrayList;
import java.util.List;

public class LowConfidenceInfo implements Parcelable {
    private final String requestId;
    private final List<CapsuleSummaryInfo> matchedCapsules;
    private final List<CapsuleSummaryInfo> suggestedCapsules;
    private final List<QuickCommandDeviceTypeData> deviceTypes;
    private final List<String> candidateNames;

    public LowConfidenceInfo(NoInterpretationEvent event) {
        this.requestId = event.utterance;
        // Both capsule lists are shallow-copied into new ArrayLists, so later adds or removes on
        // the event's lists do not reach this object, though the elements are shared.
        this.matchedCapsules = new ArrayList<>(event.rankedCapsules);
        this.suggestedCapsules = new ArrayList<>(event.otherCapsules);
        // Device types and command names are kept as the host returns them, with no copy made
        // here.
        this.deviceTypes = event.host.getDeviceTypes();
        this.candidateNames = event.host.getCommandNames();
    }

    public List<String> getCandidateNames() {
        return candidateNames;
    }

    public List<QuickCommandDeviceTypeData> getDeviceTypes() {
        return deviceTypes;
    }

    public List<CapsuleSummaryInfo> getSuggestedCapsules() {
        return suggestedCapsules;
    }

    public List<CapsuleSummaryInfo> getMatchedCapsules() {
        return matchedCapsules;
    }

    public String getRequestId() {
        return requestId;
    }

    @Override
    public String toString() {
        // Prints a fixed label with no field values, whatever the contents.
        return "{ " +
                 "LowConfidenceInfo : " + "" +
                " }";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.requestId);
        // Typed lists are written element by element through each element's Parcelable code and
        // rebuilt below with the matching CREATOR.
        dest.writeTypedList(this.matchedCapsules);
        dest.writeTypedList(this.suggestedCapsules);
        dest.writeTypedList(this.deviceTypes);
        dest.writeStringList(this.candidateNames);
    }

    protected LowConfidenceInfo(Parcel in) {
        this.requestId = in.readString();
        // createTypedArrayList builds new ArrayList instances, so a deserialized object shares no
        // lists with the sender.
        this.matchedCapsules = in.createTypedArrayList(CapsuleSummaryInfo.CREATOR);
        this.suggestedCapsules = in.createTypedArrayList(CapsuleSummaryInfo.CREATOR);
        this.deviceTypes = in.createTypedArrayList(QuickCommandDeviceTypeData.CREATOR);
        this.candidateNames = in.createStringArrayList();
    }

    public static final Parcelable.Creator<LowConfidenceInfo> CREATOR = new Parcelable.Creator<LowConfidenceInfo>() {
        @Override
        public LowConfidenceInfo createFromParcel(Parcel source) {
            return new LowConfidenceInfo(source);
        }

        @Override
        public LowConfidenceInfo[] newArray(int size) {
            return new LowConfidenceInfo[size];
        }
    };

}
