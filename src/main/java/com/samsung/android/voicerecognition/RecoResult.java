/*
 * Carries one recognition result between processes as a Parcelable: a status code, a confidence
 * score, the text, and two bundles of extra values. Objects are written to a Parcel and rebuilt
 * from it field by field.
 */
package com.samsung.android.voicerecognition;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class RecoResult implements Parcelable {
    private int status = -1;
    private boolean enabled = true;
    private double confidence = 0.0;
    private String text = "";
    private Bundle extras = null;
    private Bundle metadata = null;

    /**
     * Starts with an empty extras bundle. Metadata stays null.
     */
    public RecoResult() {
        extras = new Bundle();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel out, int flag) {
        // Fields go out in a fixed order: status, confidence, text, extras, metadata. The Parcel
        // constructor reads them back in that same order, so reordering either side corrupts every
        // field after the change.
        out.writeInt(status);
        out.writeDouble(confidence);
        out.writeString(text);
		out.writeBundle(extras);
		out.writeBundle(metadata);
    }
    
    public RecoResult(Parcel in) {
        status = in.readInt();
        confidence = in.readDouble();
        text = in.readString();
        extras = in.readBundle();
        metadata = in.readBundle();
    }
    
	/**
	 * Android uses this creator to rebuild instances. createFromParcel hands the Parcel to the
	 * Parcel constructor.
	 */
	public static final Parcelable.Creator<RecoResult> CREATOR = new Parcelable.Creator<RecoResult>() {
	
		@Override
		public RecoResult createFromParcel(Parcel source) {
		    return new RecoResult(source);
		}
		
		@Override
		public RecoResult[] newArray(int size) {
		    return new RecoResult[size];
		}
		
	};
}
