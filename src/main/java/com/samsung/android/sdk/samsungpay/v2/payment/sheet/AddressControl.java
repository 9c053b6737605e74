/*
 * Parcelable sheet control holding a position, a SheetItem and an address. Its parcel layout is
 * the SheetControl layout (type tag, then data string) followed by position, item and address. The
 * display option is never written out; it is recomputed from the item's extras each time an
 * instance is read.
 */
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.android.sdk.samsungpay.v2.payment.CustomSheetPaymentInfo;

public class AddressControl extends SheetControl implements Parcelable {
  private int position;
  private SheetItem item;
  private CustomSheetPaymentInfo.Address address;

  public static final Creator<AddressControl> CREATOR = new Creator<AddressControl>() {
    public AddressControl createFromParcel(Parcel parcel) {
      // Discards the leading type tag, because the base constructor expects the parcel to start at
      // the data string.
      parcel.readParcelable(SheetControl.Controltype.class.getClassLoader());
      return new AddressControl(parcel);
    }

    public AddressControl[] newArray(int size) {
      return new AddressControl[size];
    }
  };

  protected AddressControl(Parcel val) {
    super(val);
    position = val.readInt();
    item = (SheetItem) val.readParcelable(SheetItem.class.getClassLoader());
    address = (CustomSheetPaymentInfo.Address) val.readParcelable(CustomSheetPaymentInfo.Address.class.getClassLoader());
    // Without extras on the item, displayOption keeps its default of 0.
    if (item.getExtras() != null) {
      displayOption = item.getExtras().getInt("extra_display_option");
    }
    // The base constructor reads no tag, so the type is fixed here.
    setControltype(Controltype.ADDRESS);
  }

  private int displayOption;

  public void writeToParcel(Parcel val, int flags) {
    super.writeToParcel(val, flags);
    val.writeInt(position);
    val.writeParcelable(item, flags);
    val.writeParcelable(address, flags);
  }

  public int describeContents() {
    return 0;
  }
}
