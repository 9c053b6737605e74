/*
 * Base binding for a capsule search result row. It holds only the bindable search result, and the
 * generated subclass sets it and rebuilds the subheader text from it.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.marketplace.search.item.CapsuleSearchResult;

public abstract class CapsuleSearchResultBinding extends ViewDataBinding {
  @Bindable
  protected CapsuleSearchResult searchResult;

  protected CapsuleSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
