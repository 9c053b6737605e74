/*
 * Base type for the controls of a payment sheet and the single entry point for rebuilding them
 * from a Parcel. Every control is written as a Controltype tag, then a data string, then its
 * subclass fields. CREATOR reads the tag and picks the subclass constructor, which reads the rest
 * through this class's constructor and then sets its own type. equals and hashCode compare only
 * the data string and the type.
 */
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

import android.os.Parcel;
import android.os.Parcelable;

public class SheetControl implements Parcelable {
    private Controltype controltype;
    private String data;

    public static final Parcelable.Creator<SheetControl> CREATOR = new Parcelable.Creator<SheetControl>() {
        public SheetControl createFromParcel(Parcel parcel) {
            SheetControl.Controltype controltype = (SheetControl.Controltype) parcel
                    .readParcelable(SheetControl.Controltype.class.getClassLoader());
            SheetControl control;

            // Example: a SPINNER tag sends the parcel, now positioned at the data string, to
            // SpinnerControl, which reads data, then its items, then its title.
            switch (controltype) {
                case SPINNER:
                    control = new SpinnerControl(parcel);
                    return control;
                case ADDRESS:
                    control = new AddressControl(parcel);
                    return control;
                case AMOUNTBOX:
                    control = new AmountBoxControl(parcel);
                    return control;
                case PLAINTEXT:
                    control = new PlainTextControl(parcel);
                    return control;
                default:
                    control = new SheetControl(parcel);
                    return control;
            }
        }

        public SheetControl[] newArray(int size) {
            return new SheetControl[size];
        }
    };

    /**
     * Reads only the data string; the caller has already consumed the tag, and controltype stays
     * null until a subclass sets it.
     */
    protected SheetControl(Parcel val) {
        data = val.readString();
    }

    public void setControltype(Controltype controltype) {
        this.controltype = controltype;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && getClass() == obj.getClass()) {
            SheetControl sheetControl = (SheetControl) obj;
            String str = data;
            // Mismatched data, with null equal only to null, gives false; otherwise the result is
            // whether the types match.
            return (str != null ? !str.equals(sheetControl.data) : sheetControl.data != null) ? false
                    : controltype == sheetControl.controltype;
        } else {
            return false;
        }
    }

    public int hashCode() {
        String data = this.data;
        // With null data and a null type the hash is 0; otherwise it is the data's hash times 31
        // plus the type's hash.
        int hashCode = (data != null ? data.hashCode() : 0) * 31;
        Controltype controltype = this.controltype;
        return hashCode + (controltype != null ? controltype.hashCode() : 0);
    }

    public void writeToParcel(Parcel val, int flags) {
        val.writeParcelable(controltype, flags);
        val.writeString(data);
    }

    public int describeContents() {
        return 0;
    }

    public enum Controltype implements Parcelable {
        PLAINTEXT,
        AMOUNTBOX,
        ADDRESS,
        SPINNER;

        public static final Creator<Controltype> CREATOR = new Creator<Controltype>() {
            public Controltype createFromParcel(Parcel p) {
                // Tags travel as ordinals, so reordering or inserting constants changes which
                // control a stored parcel decodes to.
                return Controltype.values()[p.readInt()];
            }

            public Controltype[] newArray(int size) {
                return new Controltype[size];
            }
        };

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel val, int flags) {
            val.writeInt(ordinal());
        }
    }
}
