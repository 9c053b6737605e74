/*
 * Binds the permissions screen into the fields of ProvisionDetailBinding from 22 slots mapped out
 * of the root view, with slot 0 as the root RelativeLayout and slot 2 as the binding of the
 * included bottom navigation layout. No variables are bound; dirtyFlags holds 0x2 after
 * invalidateAll and gains 0x1 when the bottom navigation reports a change. Rebinds, pending
 * checks, invalidation and the lifecycle owner are all passed on to the nested bottom navigation
 * binding, so both advance together. The private constructor calls invalidateAll last, because
 * that call reaches bottomNavigation, which the super constructor sets.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.commonui.widget.HyperLinkTextView;
import com.samsung.android.bixby.onboarding.DefaultValues;
import com.samsung.android.bixby.onboarding.LayoutResourceIds;
import com.samsung.android.bixby.onboarding.OnboardingViewIds;
import com.samsung.android.bixby.onboarding.provision.widget.ExpandableAppBar;

public class PermissionsBinding extends ProvisionDetailBinding {

    /**
     * Sized to the 22 slots handed to mapBindings; the static block fills in the single include.
     */
    private static final IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(22);
    private static final SparseIntArray viewsWithIds;

    private final RelativeLayout rootLayout;

    /**
     * All bits stay set until the constructor's invalidateAll writes 2.
     */
    private long dirtyFlags = -1;

    public PermissionsBinding(DataBindingComponent bindingComponent, View root) {
        // Each slot number used in the casts comes from includes or viewsWithIds, so adding a view
        // means changing the count 22, the id map and the cast list together.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, viewsWithIds));
    }

    private PermissionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                1
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[4]
                , (NestedScrollView) bindings[7]
                , (RelativeLayout) bindings[5]
                , (HyperLinkTextView) bindings[20]
                , (Guideline) bindings[9]
                , (ExpandableAppBar) bindings[6]
                , (ProgressButtonBinding) bindings[2]
                , (RecyclerView) bindings[16]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[17]
                , (TextView) bindings[15]
                , (RecyclerView) bindings[13]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[12]
                , (RecyclerView) bindings[19]
                , (LinearLayout) bindings[18]
                , (Guideline) bindings[8]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[3]
                , (HyperLinkTextView) bindings[21]);
        // The toolbar container's layout tag is cleared in the same way as the root's on the next
        // line.
        this.toolbarContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(bottomNavigation);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Clears the local flags, then lets the included bottom navigation run any pending
        // bindings of its own.
        ViewDataBinding.executeBindingsOn(bottomNavigation);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either this binding or the nested one still has something to
        // rebind.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (bottomNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is absorbed: flags of 3 become 2 before
            // the nested binding is invalidated and a rebind is requested.
            dirtyFlags = 2;
        }
        bottomNavigation.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableIndex, Object object) {
        // Every variable index is answered with true, and the object is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the bottom navigation; any other id reports no change.
            case 0:
                return onBottomNavigationChanged((ProgressButtonBinding) object, fieldId);
        }
        return false;
    }

    // Flags the included bottom navigation as changed.
    private boolean onBottomNavigationChanged(ProgressButtonBinding BottomNavigation, int fieldId) {
        // Only a field id equal to DefaultValues.ZERO sets bit 0x1, turning a fresh 2 into 3, for
        // example; other ids leave the flags alone and return false.
        if (fieldId == DefaultValues.ZERO) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomNavigation.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // The include lies within the view at slot 1, and its binding occupies slot 2; slots 0 and
        // 1 have no id entry and are found through the layout's tags.
        includes.setIncludes(1, new String[]{"onboarding_provision_new_bottom_navigation"}, new int[]{2}, new int[]{LayoutResourceIds.onboarding_provision_new_bottom_navigation});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(OnboardingViewIds.two_buttons_container, 3);
        viewsWithIds.put(OnboardingViewIds.cancel_button_container, 4);
        viewsWithIds.put(OnboardingViewIds.continue_button_container, 5);
        viewsWithIds.put(OnboardingViewIds.expandable_app_bar, 6);
        viewsWithIds.put(OnboardingViewIds.content_scroll, 7);
        viewsWithIds.put(OnboardingViewIds.start_guideline, 8);
        viewsWithIds.put(OnboardingViewIds.end_guideline, 9);
        viewsWithIds.put(OnboardingViewIds.title, 10);
        viewsWithIds.put(OnboardingViewIds.required_permissions_container, 11);
        viewsWithIds.put(OnboardingViewIds.required_permissions_title, 12);
        viewsWithIds.put(OnboardingViewIds.required_permissions, 13);
        viewsWithIds.put(OnboardingViewIds.optional_permissions_container, 14);
        viewsWithIds.put(OnboardingViewIds.optional_permissions_title, 15);
        viewsWithIds.put(OnboardingViewIds.optional_permissions, 16);
        viewsWithIds.put(OnboardingViewIds.optional_permissions_description, 17);
        viewsWithIds.put(OnboardingViewIds.sensitive_required_permissions_container, 18);
        viewsWithIds.put(OnboardingViewIds.sensitive_required_permissions, 19);
        viewsWithIds.put(OnboardingViewIds.description, 20);
        viewsWithIds.put(OnboardingViewIds.usage_data_access, 21);
    }
}
