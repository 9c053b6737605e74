/*
 * Resolves the provisioning layout into the fields of ProvisionContentBinding and tracks pending
 * rebinds. mapBindings fills a 9-slot array from the include table and the id table; the
 * constructor casts the slots into the base fields and links the included ProgressButtonBinding as
 * a child. invalidateAll and the child's change reports set bits in dirtyFlags, executeBindings
 * clears them and executes the child, and hasPendingBindings checks both.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.onboarding.DefaultValues;
import com.samsung.android.bixby.onboarding.LayoutResourceIds;
import com.samsung.android.bixby.onboarding.OnboardingViewIds;
import com.samsung.android.bixby.onboarding.provision.widget.ExpandableAppBar;
import com.samsung.android.bixby.onboarding.provision.widget.SimplifiedTermsView;

public class ProvisionContentBindingImpl extends ProvisionContentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Nine slots: the root in slot 0, the included navigation in slot 1, and seven id-bearing
    // views in slots 2 to 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The same navigation layout as on the terms-agreement screen, bound as a
    // ProgressButtonBinding in slot 1.
    sIncludes.setIncludes(0, new String[] {"onboarding_provision_new_bottom_navigation"}, new int[] {1}, new int[] {LayoutResourceIds.onboarding_provision_new_bottom_navigation});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(OnboardingViewIds.expandable_app_bar, 2);
    sViewsWithIds.put(OnboardingViewIds.content, 3);
    sViewsWithIds.put(OnboardingViewIds.start_guideline, 4);
    sViewsWithIds.put(OnboardingViewIds.end_guideline, 5);
    sViewsWithIds.put(OnboardingViewIds.title, 6);
    sViewsWithIds.put(OnboardingViewIds.terms, 7);
    sViewsWithIds.put(OnboardingViewIds.touch_block, 8);
  }

  /**
   * 0x1 means the child changed and 0x2 means a full invalidation; the constructor's invalidateAll
   * replaces the initial -1 with 2.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final RelativeLayout rootLayout;

  public ProvisionContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ProvisionContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed field, the child at local id 0. Slot 1 comes first because bottomNavigation
    // leads the alphabetical list. Slot 5 (end_guideline) precedes slot 4 (start_guideline) for
    // the same reason.
    super(bindingComponent, root, 1
        , (ProgressButtonBinding) bindings[1]
        , (NestedScrollView) bindings[3]
        , (Guideline) bindings[5]
        , (ExpandableAppBar) bindings[2]
        , (Guideline) bindings[4]
        , (SimplifiedTermsView) bindings[7]
        , (TextView) bindings[6]
        , (FrameLayout) bindings[8]
        );
    // Links the child so that its rebind requests are routed through this binding.
    this.setContainedBinding(bottomNavigation);
    this.rootLayout = (RelativeLayout) bindings[0];
    // Replaces the root's layout tag with a reference to this binding.
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the navigation binding keeps this binding pending even when its own mask is
    // zero.
    if (bottomNavigation.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full-invalidation value overwrites, rather than ORs, any pending bits.
        dirtyFlags = 2;
    }
    // The child is invalidated too, so one full rebind covers both.
    bottomNavigation.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@NonNull androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Without this call the included layout would not observe the lifecycle given to this page.
    bottomNavigation.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Always returns true without storing; no bind step reads a variable.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only the included binding is observed, at local id 0.
        return onChangeBottomNavigation((ProgressButtonBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeBottomNavigation(ProgressButtonBinding BottomNavigation,
      int fieldId) {
    // Field id DefaultValues.ZERO sets bit 0x1 and requests a rebind by returning true; other ids
    // are ignored.
    if (fieldId == DefaultValues.ZERO) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared before the child executes, so a change that arrives mid-pass sets a fresh bit.
      this.dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(this.bottomNavigation);
  }
}
