/*
 * Binds the always-ask row, which wraps an included title-and-subtitle layout inside a frame. The
 * only dynamic value is the fixed always-ask subtitle, which is written into the included binding
 * on a full invalidate. Every bind pass then flushes the included binding, so its own pending
 * changes are applied as well. Invalidation, pending checks and the lifecycle owner are all
 * forwarded to the included binding, so parent and child stay in step.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.AlwaysAskCapsuleItem;

public class PreferredCapsuleAlwaysAskBindingImpl extends PreferredCapsuleAlwaysAskBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Two slots: the frame at 0 and the included layout's binding at 1. The include inside the
    // slot-0 frame is bound into slot 1 from its own layout resource.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
            new String[] {"assistanthome_preferred_capsule_icon_and_title"},
            new int[] {1},
            new int[] {LayoutIds.assistanthome_preferred_capsule_icon_and_title});
    sViewsWithIds = null;
  }

  // included layout
  @NonNull
  private final TitleSubtitleBinding includedLayout;

  // views
  @NonNull
  private final FrameLayout containerLayout;

  // dirty flag
  private long mDirtyFlags = -1;

  public PreferredCapsuleAlwaysAskBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private PreferredCapsuleAlwaysAskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
);

    this.includedLayout = (TitleSubtitleBinding) bindings[1];
    setContainedBinding(this.includedLayout);

    this.containerLayout = (FrameLayout) bindings[0];
    this.containerLayout.setTag(null);

    setRootTag(root);

    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    boolean handled = true;
    if (BR.model == variableId) {
      setViewModel((AlwaysAskCapsuleItem) value);
    } else {
      handled = false;
    }
    return handled;
  }

  public void setViewModel(@Nullable AlwaysAskCapsuleItem viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Bit 2 comes only from invalidateAll, so the subtitle is written once per full invalidate,
    // starting with the one in the constructor.
    if ((dirtyFlags & 2) != 0) {
      includedLayout.setSubtitle(getRoot().getResources().getString(StringResources.assi_home_always_ask));
    }
    // This runs outside the flag check, so the child's pending bindings flush whenever the parent
    // binds.
    ViewDataBinding.executeBindingsOn(includedLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A clean parent still counts as pending while the included layout has changes waiting.
    if (includedLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2;
    }
    // The child is invalidated too, so it rebinds in full alongside the parent.
    includedLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner gives the included binding the same lifecycle owner as the parent.
    includedLayout.setLifecycleOwner(lifecycleOwner);
  }
}
