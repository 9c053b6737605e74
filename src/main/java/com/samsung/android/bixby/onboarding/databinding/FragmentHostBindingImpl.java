/*
 * Resolves the host layout's four id-bearing views into the fields of FragmentHostBinding. It has
 * no included layouts and no observed fields. Its only state is a dirty mask: invalidateAll sets
 * it and executeBindings clears it, and a bind updates no view.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.onboarding.OnboardingViewIds;
import com.samsung.android.bixby.onboarding.provision.widget.FragmentContainerView;

public class FragmentHostBindingImpl extends FragmentHostBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts, so mapBindings receives null for this table.
    sIncludes = null;
    // Slots 1 to 4 hold the id-bearing views and slot 0 holds the root, which gives the 5 slots
    // requested from mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(OnboardingViewIds.start_guideline, 1);
    sViewsWithIds.put(OnboardingViewIds.end_guideline, 2);
    sViewsWithIds.put(OnboardingViewIds.fragment_container, 3);
    sViewsWithIds.put(OnboardingViewIds.progress_container, 4);
  }

  /**
   * Only bit 0x1, set by invalidateAll, is used; the initial -1 lasts only until the constructor
   * calls invalidateAll.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public FragmentHostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are no observed local fields. Slot 2 (end_guideline) is passed first because the base
    // constructor takes endGuideline first; slot 1 (start_guideline) is passed last.
    super(bindingComponent, root, 0
        , (Guideline) bindings[2]
        , (FragmentContainerView) bindings[3]
        , (FrameLayout) bindings[4]
        , (Guideline) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag and stores this binding on the root view.
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work exists only while the mask is non-zero, because there is no child binding to
    // ask.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so every change report is declined.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the mask is the whole bind, because this binding sets no view values.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
