/*
 * Base binding for a row that pairs a checkbox view with a DataItem wrapping a
 * CapsuleItemList.SingleDeviceItem. It only stores the checkbox passed at construction and leaves
 * the model field for subclasses to fill.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleItemList;

public abstract class CheckBoxItemBinding
  extends ViewDataBinding
{
  public final AppCompatCheckBox checkBox;
  protected DataItem<CapsuleItemList.SingleDeviceItem> capsuleViewModel;
  
  protected CheckBoxItemBinding(Object paramObject, View paramView, int paramInt, AppCompatCheckBox paramAppCompatCheckBox)
  {
    super(paramObject, paramView, paramInt);
    this.checkBox = paramAppCompatCheckBox;
  }
}
