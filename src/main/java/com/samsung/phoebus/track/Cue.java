/*
 * Holds an immutable cue of start, end and text, which can cross processes as a Parcelable. A
 * negative end marks a cue whose end is not yet known.
 */
package com.samsung.phoebus.track;

import android.os.Parcel;
import android.os.Parcelable;

public class Cue implements Parcelable {
    private final Integer end;
    private final String text;
    private final Integer start;

    public static final Creator<Cue> CREATOR = new Creator<Cue>() {
        public Cue createFromParcel(Parcel parcel) {
            // Reads fields in the order writeToParcel writes them (start, end, text), so changing
            // one order without the other would swap start and end.
            return new Cue(Integer.valueOf(parcel.readInt()), Integer.valueOf(parcel.readInt()), parcel.readString());
        }

        public Cue[] newArray(int size) {
            return new Cue[size];
        }
    };

    public Cue(Integer start, Integer end, String text) {
        this.start = start;
        this.end = end;
        this.text = text;
    }

    public int getDuration() {
        // Any negative end counts as an open cue and gives -1; otherwise start 1000 and end 2500
        // give 1500.
        if (this.end < 0) {
            return -1;
        }
        return this.end - this.start;
    }

    public int getEnd() {
        return this.end;
    }

    public int getStart() {
        return this.start;
    }

    public String getText() {
        return this.text;
    }

    public String toString() {
        return this.start + " --> " + this.end + " : " + this.text;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(this.start);
        parcel.writeInt(this.end);
        parcel.writeString(this.text);
    }
}
