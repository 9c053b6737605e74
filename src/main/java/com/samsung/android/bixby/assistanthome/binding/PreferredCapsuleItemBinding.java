/*
 * Binds one row of the preferred-capsule list to an AskWhenUseCapsuleItem and a
 * CapsuleClickListener. setModel and setListener each set a dirty bit and request a rebind.
 * executeBindings then fills the title through the language adapter and checks the radio button
 * from the item's selection. It also enables, dims and makes the row clickable according to
 * whether the item is pinned. A click on the root reaches onItemClick, which passes the clicked
 * view and the current model to the listener.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.click.ViewClickListener;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.CapsuleBindingAdapters;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.AskWhenUseCapsuleItem;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.widget.CapsuleClickListener;

public class PreferredCapsuleItemBinding
  extends PreferredCapsuleAskBinding
  implements ViewClickListener.ViewClickCallback
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final View.OnClickListener mCallback1;
  /**
   * Bits: 0x1 listener, 0x2 model, 0x4 full invalidate.
   */
  private long mDirtyFlags;
  private final RelativeLayout mboundView0;
  
  public PreferredCapsuleItemBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, sIncludes, sViewsWithIds));
  }
  
  private PreferredCapsuleItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 0, (TextView)paramArrayOfObject[1], (RadioButton)paramArrayOfObject[2]);
    this.mDirtyFlags = -1L;
    this.title.setTag(null);
    this.radioButton.setTag(null);
    this.mboundView0 = ((RelativeLayout)paramArrayOfObject[0]);
    this.mboundView0.setTag(null);
    setRootTag(paramView);
    // The click wrapper is built with this binding as its ViewClickCallback and index 1;
    // executeBindings attaches it to the root layout.
    this.mCallback1 = new ViewClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  protected void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    String language = null;
    AskWhenUseCapsuleItem localAskWhenUseCapsuleItem = this.mViewModel;
    float f = 0.0F;
    // The mask leaves out 0x1. A new listener needs no rebind because onItemClick reads mWidget
    // at click time.
    long l1 = l & 0x6;
    boolean bool1 = false;
    boolean bool2;
    if (l1 != 0L)
    {
      boolean bool3;
      // A null model leaves language null and both flags false, so the row shows as unpinned: full
      // opacity, enabled and clickable.
      if (localAskWhenUseCapsuleItem != null)
      {
        language = localAskWhenUseCapsuleItem.getLanguage();
        bool3 = localAskWhenUseCapsuleItem.isSelected();
        bool1 = localAskWhenUseCapsuleItem.isPinned();
      }
      else
      {
        bool3 = false;
      }
      if (l1 != 0L) {
        l |= bool1 ? 16L : 8L;
      }
      // pinned items are dimmed and not clickable
      if (bool1) {
        f = 0.4F;
      } else {
        f = 1.0F;
      }
      // bool1 is reused here. It held pinned, and from this point it holds selected for the radio
      // button, while bool2 holds the enabled and clickable state.
      bool2 = !bool1;
      bool1 = bool3;
    }
    else
    {
      bool2 = false;
    }
    // For example, a pinned item that is selected gets alpha 0.4, a disabled title and radio
    // button, a checked radio button, and a root that is not clickable.
    if ((l & 0x6) != 0L)
    {
      // Alpha is only set on SDK 11 or later, the level that added View.setAlpha.
      if (ViewDataBinding.getBuildSdkInt() >= 11)
      {
        this.title.setAlpha(f);
        this.radioButton.setAlpha(f);
      }
      this.title.setEnabled(bool2);
      CapsuleBindingAdapters.setLanguage(this.title, language);
      CompoundButtonBindingAdapter.setChecked(this.radioButton, bool1);
      this.radioButton.setEnabled(bool2);
      // The adapter sets the listener and sets clickable to bool2, so pinned rows do not take
      // clicks.
      ViewBindingAdapter.setOnClick(this.mboundView0, this.mCallback1, bool2);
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
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
  
  @Override
  public final void onItemClick(int paramInt, View paramView)
  {
    // Both values are read at click time. The model may be null and is passed as it is, and
    // without a listener the click is dropped.
    CapsuleClickListener localCapsuleClickListener = this.mWidget;
    AskWhenUseCapsuleItem localAskWhenUseCapsuleItem = this.mViewModel;
    paramInt = 0;
    if (localCapsuleClickListener != null) {
      paramInt = 1;
    }
    if (paramInt != 0) {
      localCapsuleClickListener.onCapsuleClick(paramView, localAskWhenUseCapsuleItem);
    }
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    // BR.listener and BR.model are accepted; any other id returns false.
    if (BR.listener == paramInt) {
      setListener((CapsuleClickListener)paramObject);
    } else if (BR.model == paramInt) {
      setModel((AskWhenUseCapsuleItem)paramObject);
    } else {
      return false;
    }
    return true;
  }
  
  public void setListener(CapsuleClickListener paramCapsuleClickListener)
  {
    this.mWidget = paramCapsuleClickListener;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }
  
  public void setModel(AskWhenUseCapsuleItem paramAskWhenUseCapsuleItem)
  {
    this.mViewModel = paramAskWhenUseCapsuleItem;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x2;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
}
