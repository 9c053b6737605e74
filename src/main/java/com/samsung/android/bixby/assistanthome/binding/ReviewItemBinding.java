/*
 * Abstract binding for a review row that carries a ReviewItem. Its static inflate helpers build
 * the assi_home_review_item layout through data binding.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.marketplace.review.ReviewItem;

public abstract class ReviewItemBinding
  extends ViewDataBinding
{
  protected ReviewItem reviewViewModel;
  
  protected ReviewItemBinding(Object paramObject, View paramView, int paramInt)
  {
    super(paramObject, paramView, paramInt);
  }
  
  /**
   * Uses the default binding component. The boolean decides, as with LayoutInflater, whether the
   * new view is attached to paramViewGroup.
   */
  public static ReviewItemBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean)
  {
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ReviewItemBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject)
  {
    // The cast expects the binding built for assi_home_review_item to be a ReviewItemBinding;
    // otherwise it throws ClassCastException.
    return (ReviewItemBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, LayoutIds.assi_home_review_item, paramViewGroup, paramBoolean, paramObject);
  }
}
