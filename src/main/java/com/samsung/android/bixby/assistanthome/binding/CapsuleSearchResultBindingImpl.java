/*
 * Binds a CapsuleSearchResult to a row whose only dynamic view is a subheader text. The setter
 * stores the result, marks dirty bit 1 and requests a rebind, while invalidateAll marks bit 2.
 * executeBindings later takes and clears the dirty bits under the lock. If either bit was set, it
 * rebuilds the subheader from the result's count and label resource. hasPendingBindings reports
 * whether such a pass is still owed.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.bixby.assistanthome.AssistantHomeStringRes;
import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.marketplace.search.item.CapsuleSearchResult;

public class CapsuleSearchResultBindingImpl extends CapsuleSearchResultBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final TextView subheaderView;

  // dirty flag
  private long mDirtyFlags = -1;

  public CapsuleSearchResultBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots are mapped: the root layout at index 0 and the subheader at index 1. Both are
    // found by binding tags, since no id map is given.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private CapsuleSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    this.subheaderView = (TextView) bindings[1];
    this.subheaderView.setTag(null);

    setRootTag(root);

    // Sets the initial dirty state so the first executeBindings fills the subheader.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    boolean handled = true;
    // The result is registered under BR.model. Any other id returns false, so the caller knows the
    // value was not consumed.
    if (BR.model == variableId) {
      setSearchResult((CapsuleSearchResult) value);
    } else {
      handled = false;
    }
    return handled;
  }

  public void setSearchResult(@Nullable CapsuleSearchResult searchResult) {
    this.searchResult = searchResult;

    synchronized (this) {
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(BR.model);

    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing the flags inside the lock lets a setter on another thread mark a new
      // change, which a later pass will pick up.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    CapsuleSearchResult result = searchResult;

    int reviewOrCapsulePlural = 0;
    int count = 0;

    String strSubheader = null;

    // Either a new result or a full invalidate triggers the rebuild.
    if ((dirtyFlags & 3) != 0) {
      // Without a result the count and the label id stay 0; no label is looked up and the
      // subheader is cleared.
      if (result != null) {
        count = result.getCount();
        int labelResId = result.getLabelResId();
        reviewOrCapsulePlural = labelResId;
      }

      Resources resources = subheaderView.getResources();
      resources.getQuantityString(AssistantHomeStringRes.assi_home_capsule_search_result, count, Integer.valueOf(count));
      Object[] args = new Object[] { count };
      // Example: a count of 3 selects the quantity form for 3 and formats it with 3 as its
      // argument.
      String labelText = subheaderView.getResources().getQuantityString(AssistantHomeStringRes.assi_home_capsule_search_result, count, args);

      String reviewOrCapsule = result != null ? getRoot().getContext().getString(reviewOrCapsulePlural) : null;
      // The label string named by getLabelResId fills the first format argument and the count text
      // fills the second.
      String subheaderFormat = subheaderView.getResources().getString(StringResources.assi_home_search_subheader_format, reviewOrCapsule, labelText);

      strSubheader = result != null ? subheaderFormat : null;
    }

    if ((dirtyFlags & 3) != 0) {
      TextViewBindingAdapter.setText(subheaderView, strSubheader);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning rather than ORing drops a pending bit 1. Bit 2 alone already passes the same
      // check in executeBindings.
      mDirtyFlags = 2;
    }

    requestRebind();
  }
}
