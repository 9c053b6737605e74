/*
 * Resolves the guide layout into the fields of GuideContentBinding and tracks pending rebinds for
 * it and for its included bottom navigation. mapBindings fills an 11-slot array from the include
 * table and the id table. The constructor casts the slots into the base fields and attaches the
 * included ButtonContainerBinding as a child. invalidateAll and change reports from the child set
 * bits in dirtyFlags; executeBindings clears them and runs the child's pending bindings.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.onboarding.DefaultValues;
import com.samsung.android.bixby.onboarding.LayoutResourceIds;
import com.samsung.android.bixby.onboarding.OnboardingViewIds;
import com.samsung.android.bixby.onboarding.provision.widget.ApplicationListView;

public class GuideContentBindingImpl extends GuideContentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, slot 1 the included navigation binding, and slots 2 to 10 the id-bearing
    // views.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // The include inflates onboarding_provision_bottom_navigation into slot 1, which is then cast
    // to ButtonContainerBinding.
    sIncludes.setIncludes(0, new String[] {"onboarding_provision_bottom_navigation"}, new int[] {1}, new int[] {LayoutResourceIds.onboarding_provision_bottom_navigation});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(OnboardingViewIds.guide_container, 2);
    sViewsWithIds.put(OnboardingViewIds.title, 3);
    sViewsWithIds.put(OnboardingViewIds.description, 4);
    sViewsWithIds.put(OnboardingViewIds.guide_image, 5);
    sViewsWithIds.put(OnboardingViewIds.app_list_title, 6);
    sViewsWithIds.put(OnboardingViewIds.app_list, 7);
    sViewsWithIds.put(OnboardingViewIds.not_installed_app_list_container, 8);
    sViewsWithIds.put(OnboardingViewIds.not_installed_app_list_title, 9);
    sViewsWithIds.put(OnboardingViewIds.not_installed_app_list, 10);
  }

  /**
   * 0x1 marks a change reported by the child and 0x2 marks a full invalidation; the initial -1
   * lasts until the constructor calls invalidateAll.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final RelativeLayout rootLayout;

  public GuideContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private GuideContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There is one observed field, the child. Slot 7 (app_list) comes first because appList leads
    // the alphabetical parameter list. Slot 10 is the not-installed list and slot 3 is the title,
    // which comes last.
    super(bindingComponent, root, 1
        , (ApplicationListView) bindings[7]
        , (TextView) bindings[6]
        , (ButtonContainerBinding) bindings[1]
        , (TextView) bindings[4]
        , (ScrollView) bindings[2]
        , (ImageView) bindings[5]
        , (ApplicationListView) bindings[10]
        , (LinearLayout) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[3]
        );
    // Makes this binding the child's container so that the child's rebind requests go through it.
    this.setContainedBinding(bottomNavigation);
    this.rootLayout = (RelativeLayout) bindings[0];
    // Drops the layout tag that mapBindings used, then records this binding on the root view.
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
    // The page still counts as pending while the navigation binding has unexecuted work.
    if (bottomNavigation.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 2 replaces the mask, which also covers a pending 0x1.
        dirtyFlags = 2;
    }
    // Invalidating the child too means a full rebind reaches the navigation buttons.
    bottomNavigation.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@NonNull androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Propagates the owner so the included layout observes the same lifecycle.
    bottomNavigation.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Any id and value are reported as accepted; none is kept or read.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the included binding registered in the constructor; other ids fall
        // through and return false.
        return onChangeBottomNavigation((ButtonContainerBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeBottomNavigation(ButtonContainerBinding BottomNavigation,
      int fieldId) {
    // Only field id DefaultValues.ZERO dirties the page, by setting bit 0x1 and returning true so
    // that a rebind is scheduled.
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
      // Resetting the mask before running the child keeps any change raised during that run.
      this.dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(this.bottomNavigation);
  }
}
