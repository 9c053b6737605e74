/*
 * Resolves the terms-agreement layout into the fields of AgreeTermsBinding and tracks when the
 * binding needs to rebind. The static tables tell mapBindings which array slot receives each view
 * and the included bottom-navigation binding; the private constructor casts those slots into the
 * base fields. A bit mask records pending work: invalidateAll and change reports from the included
 * binding set bits, and executeBindings clears them and passes execution on to the included
 * binding. hasPendingBindings reads both this mask and the child's state.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.onboarding.DefaultValues;
import com.samsung.android.bixby.onboarding.LayoutResourceIds;
import com.samsung.android.bixby.onboarding.OnboardingViewIds;
import com.samsung.android.bixby.onboarding.provision.widget.ExpandableAppBar;

public class AgreeTermsBindingImpl extends AgreeTermsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are 21 slots: slot 0 is the root, slot 1 is the included layout's binding, and slots 2
    // to 20 are the views listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(21);
    // The include hangs under slot 0 (the root) and its binding lands in slot 1, which is why slot
    // 1 is cast to ProgressButtonBinding below.
    sIncludes.setIncludes(0, new String[] {"onboarding_provision_new_bottom_navigation"}, new int[] {1}, new int[] {LayoutResourceIds.onboarding_provision_new_bottom_navigation});
    // Maps each view id to its array slot; a view whose id is not in this table is not captured in
    // any field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(OnboardingViewIds.agree_to_all_container, 2);
    sViewsWithIds.put(OnboardingViewIds.agree_to_all_start_guideline, 3);
    sViewsWithIds.put(OnboardingViewIds.agree_to_all_end_guideline, 4);
    sViewsWithIds.put(OnboardingViewIds.agree_to_all, 5);
    sViewsWithIds.put(OnboardingViewIds.agree_to_all_divider, 6);
    sViewsWithIds.put(OnboardingViewIds.agree_to_all_checkbox, 7);
    sViewsWithIds.put(OnboardingViewIds.agree_to_all_title, 8);
    sViewsWithIds.put(OnboardingViewIds.expandable_app_bar, 9);
    sViewsWithIds.put(OnboardingViewIds.base_container, 10);
    sViewsWithIds.put(OnboardingViewIds.start_guideline, 11);
    sViewsWithIds.put(OnboardingViewIds.end_guideline, 12);
    sViewsWithIds.put(OnboardingViewIds.terms_container, 13);
    sViewsWithIds.put(OnboardingViewIds.title, 14);
    sViewsWithIds.put(OnboardingViewIds.terms, 15);
    sViewsWithIds.put(OnboardingViewIds.top_description_container, 16);
    sViewsWithIds.put(OnboardingViewIds.privacy_policy, 17);
    sViewsWithIds.put(OnboardingViewIds.divider, 18);
    sViewsWithIds.put(OnboardingViewIds.select_terms, 19);
    sViewsWithIds.put(OnboardingViewIds.touch_block, 20);
  }

  /**
   * Bit 0x1 means the included binding reported a change and bit 0x2 means everything is invalid.
   * The initial -1 sets every bit until the constructor's invalidateAll replaces it with 2.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final RelativeLayout rootLayout;

  public AgreeTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree once and fills a 21-element array, which the private
    // constructor then unpacks.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private AgreeTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of locally observed fields: the included binding, at local id 0. Each
    // cast reads a slot fixed by the static tables. For example, slot 5 holds the view with id
    // agree_to_all and becomes agreeToAll, so changing the table without the casts breaks the
    // mapping.
    super(bindingComponent, root, 1
        , (RelativeLayout) bindings[5]
        , (CheckBox) bindings[7]
        , (ConstraintLayout) bindings[2]
        , (ImageView) bindings[6]
        , (Guideline) bindings[4]
        , (Guideline) bindings[3]
        , (TextView) bindings[8]
        , (NestedScrollView) bindings[10]
        , (ProgressButtonBinding) bindings[1]
        , (ImageView) bindings[18]
        , (Guideline) bindings[12]
        , (ExpandableAppBar) bindings[9]
        , (TextView) bindings[17]
        , (RecyclerView) bindings[19]
        , (Guideline) bindings[11]
        , (RelativeLayout) bindings[15]
        , (RelativeLayout) bindings[13]
        , (TextView) bindings[14]
        , (RelativeLayout) bindings[16]
        , (FrameLayout) bindings[20]
        );
    // Registers this binding as the child's container, so rebind requests from the child pass
    // through this binding.
    this.setContainedBinding(bottomNavigation);
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the tag that mapBindings read from the root view; setRootTag then stores this binding
    // on the root so it can be found from the view later.
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    // Marks everything dirty and schedules the first bind.
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Even when this binding's own mask is clear, it reports pending work while the included
    // binding still has some.
    if (bottomNavigation.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The plain assignment drops any pending 0x1 bit; the 0x2 full-invalidation bit already
        // covers it.
        dirtyFlags = 2;
    }
    // The child is invalidated as well, so a full rebind refreshes both layouts.
    bottomNavigation.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@NonNull androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same lifecycle owner, so any lifecycle-aware values inside it
    // follow this screen.
    bottomNavigation.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Reports every variable id as accepted and stores nothing; executeBindings reads no
      // variable.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the included binding, is observed; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeBottomNavigation((ProgressButtonBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeBottomNavigation(ProgressButtonBinding BottomNavigation,
      int fieldId) {
    // A change whose field id equals DefaultValues.ZERO sets bit 0x1 and returns true, so the base
    // class schedules a rebind; any other field id is ignored.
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
    // The mask is cleared under the lock before the child runs, so a change reported during the
    // child's pass sets a fresh bit and is not lost.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // executeBindingsOn runs the child's pending bindings immediately, as part of this same pass.
    ViewDataBinding.executeBindingsOn(this.bottomNavigation);
  }
}
