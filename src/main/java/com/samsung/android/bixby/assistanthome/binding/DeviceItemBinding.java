/*
 * Binds one device row. A DeviceResult model supplies a Device whose name fills both the text view
 * and the image's content description, and whose adaptive subtype icon URL goes to the
 * AsyncImageView. setViewModel or invalidateAll mark bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and pushes the values into the three views
 * mapped from the layout. No observable fields are registered, so only a new model or a full
 * invalidate causes a refresh.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.devicespecific.h.DeviceResult;
import com.samsung.android.bixby.assistanthome.widget.AsyncImageView;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;

public class DeviceItemBinding extends DeviceSpecificBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Bit 0x1 means a new model was set and bit 0x2 means everything is stale; executeBindings acts
   * on either one.
   */
  private long mDirtyFlags;
  private final AsyncImageView mboundView1;
  private final TextView mboundView2;
  private final LinearLayout mboundView0;
  
  public DeviceItemBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // mapBindings walks the view tree into a three-slot array: slot 0 holds the root layout, slot
    // 1 the image and slot 2 the text.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, sIncludes, sViewsWithIds));
  }
  
  private DeviceItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 0);
    this.mDirtyFlags = -1L;
    this.mboundView0 = ((LinearLayout)paramArrayOfObject[0]);
    this.mboundView0.setTag(null);
    this.mboundView1 = ((AsyncImageView)paramArrayOfObject[1]);
    this.mboundView1.setTag(null);
    this.mboundView2 = ((TextView)paramArrayOfObject[2]);
    this.mboundView2.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  protected void executeBindings()
  {
    long l;
    // Flags are copied and cleared under the lock, so a change that arrives during binding sets
    // fresh bits and schedules another pass instead of being lost.
    synchronized (this)
    {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    DeviceResult localDeviceResult = this.mViewModel;
    long l1 = l & 0x3;
    String deviceName = null;
    String iconUrl;
    if (l1 != 0L)
    {
      Device localDevice;
      if (localDeviceResult != null) {
        localDevice = localDeviceResult.getDevice();
      } else {
        localDevice = null;
      }
      // A null model, or a model without a device, leaves both the name and the URL null, and
      // those nulls are passed on to the views unchanged.
      if (localDevice != null)
      {
        deviceName = localDevice.getDeviceName();
        iconUrl = localDevice.getDeviceSubtypeAdaptiveIcon();
      }
      else
      {
        iconUrl = null;
      }
    }
    else
    {
      iconUrl = null;
    }
    if (l1 != 0L)
    {
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.mboundView1.setContentDescription(deviceName);
      }
      this.mboundView1.setImageUrl(iconUrl);
      TextViewBindingAdapter.setText(this.mboundView2, deviceName);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    // Only BR.item is accepted. Any other id returns false.
    if (BR.item == paramInt)
    {
      setViewModel((DeviceResult)paramObject);
      return true;
    }
    return false;
  }
  
  @Override
  public void setViewModel(DeviceResult paramDeviceResult)
  {
    this.mViewModel = paramDeviceResult;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
}
