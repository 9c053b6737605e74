/*
 * Carries one card entry across Binder as a Parcelable holding the card's identity, its display
 * data, a selection flag and an extras bundle. writeToParcel and readFromParcel must handle the
 * fields in the same order. CREATOR and the Parcel constructor both rebuild an instance through
 * readFromParcel.
 */
package com.samsung.android.sps.sdk.card;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sps.sdk.Address;

public class SpsCardInfo
  implements Parcelable
{
  public static final Parcelable.Creator<SpsCardInfo> CREATOR = new Parcelable.Creator<SpsCardInfo>()
  {
    public SpsCardInfo createFromParcel(Parcel source)
    {
      return new SpsCardInfo(source);
    }
    
    public SpsCardInfo[] newArray(int size)
    {
      return new SpsCardInfo[size];
    }
  };
  private Address address;
  private SpaySdk.Brand brand;
  private Bundle extras;
  private String jsonAddr;
  private String serviceId;
  private boolean selected;
  private String title;
  private int type;
  
  public SpsCardInfo() {}
  
  public Address getAddress()
  {
    return this.address;
  }
  
  public SpaySdk.Brand getBrand()
  {
    return this.brand;
  }
  
  public Bundle getExtras()
  {
    return this.extras;
  }
  
  public String getJsonAddr()
  {
    return this.jsonAddr;
  }
  
  public String getServiceId()
  {
    return this.serviceId;
  }
  
  public String getTitle()
  {
    return this.title;
  }
  
  /**
   * Fields are read in the exact order writeToParcel writes them, because a Parcel has no field
   * names. Adding a field means inserting it at the same position in both methods.
   */
  public void readFromParcel(Parcel in)
  {
      this.serviceId = in.readString();
      // writeValue writes a type tag before the value, so a null brand or address comes back as
      // null, and the class loader lets the reader rebuild the stored type.
      this.brand = (SpaySdk.Brand)in.readValue(SpaySdk.Brand.class.getClassLoader());
      this.type = in.readInt();
      this.jsonAddr = in.readString();
      this.title = in.readString();
      this.address = ((Address)in.readValue(Address.class.getClassLoader()));
      // The flag is unboxed directly. It cannot be null here because writeToParcel always boxes a
      // primitive, but a parcel written by other code with a null in this slot would throw
      // NullPointerException.
      this.selected = ((Boolean)in.readValue(Boolean.class.getClassLoader())).booleanValue();
      this.extras = in.readBundle();
  }
  
  public void writeToParcel(Parcel dest, int flags)
  {
      // The write order (service id, brand, type, JSON address, title, address, selected, extras)
      // is the contract that readFromParcel follows.
      dest.writeString(this.serviceId);
      dest.writeValue(this.brand);
      dest.writeInt(this.type);
      dest.writeString(this.jsonAddr);
      dest.writeString(this.title);
      dest.writeValue(this.address);
      dest.writeValue(Boolean.valueOf(this.selected));
      dest.writeBundle(this.extras);
  }
  
  /**
   * Calls this() so the default constructor runs first, then fills every field from the parcel.
   */
  public SpsCardInfo(Parcel in)
  {
    this();
    readFromParcel(in);
  }

  public int describeContents()
  {
    return 0;
  }
}
