package com.samsung.android.bixby.agent;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One command of a quick command: the utterance to send and the capsule it was recorded for.
 * Parcelable so a list can travel in a Bundle ("quick_command_info").
 */
public class QuickCommandData implements Parcelable {

    public static final Creator<QuickCommandData> CREATOR = new Creator<QuickCommandData>() {
        @Override
        public QuickCommandData createFromParcel(Parcel in) {
            return new QuickCommandData(in.readString(), in.readString());
        }

        @Override
        public QuickCommandData[] newArray(int size) {
            return new QuickCommandData[size];
        }
    };

    private final String command;
    private final String capsuleId;

    public QuickCommandData(String command, String capsuleId) {
        this.command = command;
        this.capsuleId = capsuleId;
    }

    public String getCommand() {
        return command;
    }

    /**
     * The command text as the user says it; the same value as getCommand().
     */
    public String getUtterance() {
        return command;
    }

    public String getCapsuleId() {
        return capsuleId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(command);
        dest.writeString(capsuleId);
    }

    @Override
    public String toString() {
        return "QuickCommandData{command=" + command + ", capsuleId=" + capsuleId + "}";
    }
}
