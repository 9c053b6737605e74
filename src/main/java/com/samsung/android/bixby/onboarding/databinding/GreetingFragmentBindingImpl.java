/*
 * Binds the greeting screen layout, which embeds the bottom-navigation layout as an included child
 * binding. The static block records that the root (slot 0) includes that layout at slot 1 and maps
 * the other 20 ids to slots 2 to 21. mapBindings fills 22 slots from these tables, and the private
 * constructor casts them, registers the child and triggers a first rebind. The child is observed
 * as local field 0: a change reported by it sets bit 0 of the dirty flags, and invalidateAll sets
 * bit 1. executeBindings clears the flags and then runs the child's pending bindings, so parent
 * and child rebind together.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.onboarding.BR;
import com.samsung.android.bixby.onboarding.R;
import com.samsung.android.bixby.onboarding.provision.widget.ContentScrollView;
import com.samsung.android.bixby.onboarding.provision.widget.LanguageSpinner;
import com.samsung.android.bixby.onboarding.provision.widget.SimplifiedTermsView;

public class GreetingFragmentBindingImpl extends GreetingFragmentBinding {
    /**
     * Describes included layouts; 22 is the total slot count and must equal the count passed to
     * mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;
    /**
     * The root RelativeLayout from slot 0, kept to clear its tag during construction.
     */
    private final RelativeLayout container2;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (the bottom navigation) is observed; any other id is reported as
        // unhandled.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeBottomNavigation((ProgressButtonBinding) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(22);
        includes = includedLayouts;
        // The included layout is recorded under the root (index 0) and is placed in slot 1, which
        // is why bottomNavigation is cast from bindings[1].
        includedLayouts.setIncludes(0, new String[]{"onboarding_provision_new_bottom_navigation"}, new int[]{1}, new int[]{R.layout.onboarding_provision_new_bottom_navigation});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.additional_term, 2);
        viewsWithIds.put(R.id.term_start_guideline, 3);
        viewsWithIds.put(R.id.term_end_guideline, 4);
        viewsWithIds.put(R.id.divider, 5);
        viewsWithIds.put(R.id.checkbox_container, 6);
        viewsWithIds.put(R.id.checkbox, 7);
        viewsWithIds.put(R.id.additional_term_title, 8);
        viewsWithIds.put(R.id.content_scroll, 9);
        viewsWithIds.put(R.id.content, 10);
        viewsWithIds.put(R.id.start_guideline, 11);
        viewsWithIds.put(R.id.end_guideline, 12);
        viewsWithIds.put(R.id.languages_spinner, 13);
        viewsWithIds.put(R.id.title, 14);
        viewsWithIds.put(R.id.descriptions, 15);
        viewsWithIds.put(R.id.description01, 16);
        viewsWithIds.put(R.id.description02, 17);
        viewsWithIds.put(R.id.description03, 18);
        viewsWithIds.put(R.id.terms, 19);
        viewsWithIds.put(R.id.terms_margin_bottom, 20);
        // Slots 2 through 21 are plain views; together with the root and the include they account
        // for all 22 slots.
        viewsWithIds.put(R.id.touch_block, 21);
    }

    public GreetingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, includes, viewsWithIds));
    }

    /**
     * Only a whole-binding change (BR._all) marks this binding dirty, by setting bit 0; for
     * example, flags 0 become 1 and hasPendingBindings turns true. Any other field id returns
     * false and leaves the flags untouched.
     */
    private boolean onChangeBottomNavigation(ProgressButtonBinding progressButtonBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the child executes, so a change the child reports during
            // its own execution sets them again instead of being lost.
            this.dirtyFlags = 0;
        }
        // The layout has no variables of its own, so the only work is delegating to the included
        // binding.
        ViewDataBinding.executeBindingsOn(this.bottomNavigation);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: the parent counts as pending whenever its child still has
        // work, even with its own flags at 0.
        if (this.bottomNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is kept apart from bit 0, which records child changes; the value is 2, so it
            // replaces rather than adds to any bit already set.
            this.dirtyFlags = 2;
        }
        // Invalidating the child too ensures the next executeBindingsOn rebinds it rather than
        // skipping it as clean.
        this.bottomNavigation.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle as the parent.
        this.bottomNavigation.setLifecycleOwner(lifecycleOwner);
    }

    private GreetingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The local field count 1 reserves the single observed slot used by onFieldChange; the
        // casts pick slots in the base constructor's parameter order, not numerically.
        super(bindingComponent, view, 1, (ConstraintLayout) bindings[2], (TextView) bindings[8], (ProgressButtonBinding) bindings[1], (CheckBox) bindings[7], (RelativeLayout) bindings[6], (ConstraintLayout) bindings[10], (ContentScrollView) bindings[9], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (LinearLayout) bindings[15], (ImageView) bindings[5], (Guideline) bindings[12], (LanguageSpinner) bindings[13], (Guideline) bindings[11], (Guideline) bindings[4], (Guideline) bindings[3], (SimplifiedTermsView) bindings[19], (View) bindings[20], (TextView) bindings[14], (FrameLayout) bindings[21]);
        // Registers the included binding as contained in this one, which has to happen after the
        // base constructor has assigned bottomNavigation.
        setContainedBinding(this.bottomNavigation);
        this.container2 = (RelativeLayout) bindings[0];
        this.container2.setTag((Object) null);
        setRootTag(view);
        // Called last so both this binding and the child are fully assigned before invalidateAll
        // touches the child.
        invalidateAll();
    }
}
