/*
 * Base binding for a marketplace capsule review row, holding only the bindable CapsuleReview.
 * setCapsule is left to a generated subclass, such as the review row binding, which rebuilds the
 * views from the review.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleReview;

public abstract class MarketplaceCapsuleBinding extends ViewDataBinding {
  @Bindable
  protected CapsuleReview capsule;

  protected MarketplaceCapsuleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCapsule(@Nullable CapsuleReview capsule);
}
