/*
 * Carries a media-control active flag together with lists of player names and playback states
 * across Android Parcels. writeToParcel and the Parcel constructor used by CREATOR must handle the
 * three fields in the same order: flag byte, string list, then serialized state list.
 */
package com.samsung.phoebus.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MediaControlActiveInfo implements Parcelable {
    private boolean mediaControlActive = false;
    private ArrayList<String> activeMediaPlayers = new ArrayList();
    private ArrayList<Integer> mediaPlaybackStates = new ArrayList();
    public static final Parcelable.Creator<MediaControlActiveInfo> CREATOR = new Parcelable.Creator<MediaControlActiveInfo>() {
        public MediaControlActiveInfo createFromParcel(Parcel in) {
            return new MediaControlActiveInfo(in);
        }

        public MediaControlActiveInfo[] newArray(int size) {
            return new MediaControlActiveInfo[size];
        }
    };

    protected MediaControlActiveInfo(Parcel in) {
	// Reads in the order writeToParcel writes; any nonzero byte counts as true.
	this.mediaControlActive = in.readByte() != 0;
	this.activeMediaPlayers = in.createStringArrayList();
	this.mediaPlaybackStates = (ArrayList) in.readSerializable();
    }

    public String toString() {
	return "isMediaControlActive: " + this.mediaControlActive + ", activeMediaPlayerList: " + activeMediaPlayers.toString() + ", mediaPlaybackStateList: " + mediaPlaybackStates.toString();
    }

    public MediaControlActiveInfo() {

    }

    public int describeContents() {
 	return 0;
         }

    public void writeToParcel(Parcel dest, int flags) {
	// The flag is written as byte 1 or 0, since the Parcel calls used here take no boolean.
	dest.writeByte((byte)(this.mediaControlActive ? 1 : 0));
	dest.writeStringList(this.activeMediaPlayers);
	dest.writeSerializable(this.mediaPlaybackStates);
        }
}
