/*
 * Parcelable sheet control wrapping a single SheetItem, which is written after the SheetControl
 * fields and read back in the same order.
 */
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

import android.os.Parcel;
import android.os.Parcelable;

public class PlainTextControl extends SheetControl implements Parcelable {

  private SheetItem item;

  public static final Creator<PlainTextControl> CREATOR = new Creator<PlainTextControl>() {
    public PlainTextControl createFromParcel(Parcel parcel) {
      // Skips the type tag written first by SheetControl.writeToParcel; SheetControl.CREATOR reads
      // that tag itself and calls the constructor directly instead.
      parcel.readParcelable(SheetControl.Controltype.class.getClassLoader());
      return new PlainTextControl(parcel);
    }

    public PlainTextControl[] newArray(int val) {
      return new PlainTextControl[val];
    }
  };

  protected PlainTextControl(Parcel val) {
    super(val);
    item = (SheetItem)val.readParcelable(SheetItem.class.getClassLoader());
    // The base constructor reads no tag, so each subclass sets its own type.
    setControltype(SheetControl.Controltype.PLAINTEXT);
  }

  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeParcelable(item, flags);
  }

  public int describeContents() {
    return 0;
  }
}
