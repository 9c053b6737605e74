/*
 * Resolves the views of a labs item without binding any data to them. The root layout comes from
 * binding slot 0, and the icon, switch, title and content views are found by id into slots 1 to 4.
 * executeBindings only clears the dirty bit set by invalidateAll, so the binding's pending state
 * settles while all view content is left to callers.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.AssistantHomeResources;

public class LabsItemBindingImpl extends LabsItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(AssistantHomeResources.labs_item_view_icon, 1);
    sViewsWithIds.put(AssistantHomeResources.labs_item_switch, 2);
    sViewsWithIds.put(AssistantHomeResources.labs_item_view_title, 3);
    sViewsWithIds.put(AssistantHomeResources.labs_item_view_content, 4);
  }

  // dirty flag
  private long mDirtyFlags = -1;

  public LabsItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LabsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
, (android.widget.LinearLayout) bindings[0]
, (androidx.appcompat.widget.SwitchCompat) bindings[2]
, (android.widget.TextView) bindings[4]
, (com.samsung.android.bixby.assistanthome.widget.CapsuleIconView) bindings[1]
, (android.widget.TextView) bindings[3]
);
    this.itemLayout.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // This layout declares no variables. Every id is reported as handled and the value is
    // discarded.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There is nothing to bind. Clearing the flag makes hasPendingBindings return false
      // afterwards.
      mDirtyFlags = 0;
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
      mDirtyFlags = 1;
    }
    requestRebind();
  }
}
