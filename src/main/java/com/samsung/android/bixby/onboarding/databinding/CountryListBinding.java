/*
 * Binds the country list screen by casting the 13 slots returned by ViewDataBinding.mapBindings
 * into the base class's fields, with slot 0 as the root RelativeLayout and slot 1 as the binding
 * of the included bottom navigation. No variables are bound, so dirtyFlags tracks only two bits:
 * 0x2 from invalidateAll and 0x1 when the bottom navigation reports a change. executeBindings,
 * hasPendingBindings, invalidateAll and setLifecycleOwner each pass the call on to the bottom
 * navigation, so the nested binding stays in step with this one.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.onboarding.DefaultValues;
import com.samsung.android.bixby.onboarding.LayoutResourceIds;
import com.samsung.android.bixby.onboarding.OnboardingViewIds;

public class CountryListBinding extends CountryListBindingBase {

    /**
     * Sized 13 to match the slot count given to mapBindings; the static block registers the one
     * include.
     */
    private static final IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(13);
    private static final SparseIntArray viewsWithIds;

    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2 before any
     * binding runs.
     */
    private long dirtyFlags = -1;

    public CountryListBinding(DataBindingComponent bindingComponent, View root) {
        // The slot numbers in includes and viewsWithIds must match the casts in the private
        // constructor, or a cast fails or a field gets the wrong view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }
    private CountryListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                1
                , (FrameLayout) bindings[2]
                , (ProgressButtonBinding) bindings[1]
                , (RelativeLayout) bindings[6]
                , (RecyclerView) bindings[9]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[11]
                , (RecyclerView)  bindings[10]
                , (Guideline) bindings[5]
                , (NestedScrollView) bindings[3]
                , (Guideline) bindings[4]
                , (TextView) bindings[7]
                , (FrameLayout) bindings[12]);
        setContainedBinding(bottomNavigation);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root view, after which setRootTag tags the root with this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Flags are cleared first, then the included binding runs its own pending bindings; this
        // layout has no local expressions to evaluate.
        ViewDataBinding.executeBindingsOn(bottomNavigation);
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Assigns rather than ORs, so a pending 0x1 is absorbed into a full rebind: for
            // example, flags of 3 become 2.
            dirtyFlags = 2;
        }
        bottomNavigation.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableIndex, Object object) {
        // No variables exist, so every index is reported as handled and the object is not stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the bottom navigation; any other id returns false, so no change is
            // recorded.
            case 0:
                return onBottomNavigationChanged((ProgressButtonBinding) object, fieldId);
        }
        return false;
    }

    // Flags the included bottom navigation as changed.
    private boolean onBottomNavigationChanged(ProgressButtonBinding BottomNavigation, int fieldId) {
        // Only this field id marks the binding dirty: after invalidateAll leaves 2, a match ORs in
        // 0x1 to give 3, which executeBindings later resets to 0.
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
        // The include sits inside the view at slot 0, and its binding fills slot 1; slots 2 to 12
        // below follow view ids, with description_3 landing in the description field.
        includes.setIncludes(0, new String[]{"onboarding_provision_new_bottom_navigation"}, new int[]{1}, new int[]{LayoutResourceIds.onboarding_provision_new_bottom_navigation});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(OnboardingViewIds.base_container, 2);
        viewsWithIds.put(OnboardingViewIds.select_scroll, 3);
        viewsWithIds.put(OnboardingViewIds.start_guideline, 4);
        viewsWithIds.put(OnboardingViewIds.end_guideline, 5);
        viewsWithIds.put(OnboardingViewIds.content, 6);
        viewsWithIds.put(OnboardingViewIds.title, 7);
        viewsWithIds.put(OnboardingViewIds.country_list_container, 8);
        viewsWithIds.put(OnboardingViewIds.country_list, 9);
        viewsWithIds.put(OnboardingViewIds.device_country_list, 10);
        viewsWithIds.put(OnboardingViewIds.description_3, 11);
        viewsWithIds.put(OnboardingViewIds.touch_block, 12);
    }

}
