/*
 * Parcelable carrier for a voice's name, Locale and extras Bundle, kept in public fields.
 * writeToParcel writes the name, the locale as a Serializable and then the extras, and CREATOR
 * reads them back in that same order. Changing one order without the other breaks unparcelling.
 * toString joins the locale's ISO3 language, ISO3 country and variant with hyphens.
 */
package com.samsung.android.ttsservice.synthesis;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class Voice implements Parcelable{

	public static final Parcelable.Creator<Voice> CREATOR = new Parcelable.Creator<Voice>() {
        @Override
        public Voice createFromParcel(Parcel in) {
            Voice voice = new Voice();
            voice.voiceName = in.readString();
            voice.locale = (Locale) in.readSerializable();
            voice.extras = in.readBundle();
            return voice;
        }

        @Override
        public Voice[] newArray(int size) {
            return new Voice[size];
        }
    };
	public Bundle extras;
    public Locale locale;
    public String voiceName;

    @Override
	public final int describeContents(){ return 0; } 

    @Override
    public final void writeToParcel(Parcel d, int v){
        d.writeString(voiceName);
        d.writeSerializable(locale);
        d.writeBundle(extras);
    }

    @Override
    public final String toString() {
        // With no locale the result is empty. Locale en_US with no variant gives "eng-USA-".
        String str = "";
        if(locale != null){
            String iso3Language = locale.getISO3Language();
            String iSO3Country = locale.getISO3Country();
            String vari = locale.getVariant();
            str += iso3Language + "-" + iSO3Country + "-" + vari;
            return str;
        }
        return "";
    }
}
