/*
 * Binds a layout that includes the notice layout. mapBindings creates the included binding in slot
 * 1 and fills the other views from the id table. The constructor registers that binding as
 * contained, and invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to termsView, keeping the child in step with this binding.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.samsung.android.bixby.onboarding.R;

/**
 * Binds onboarding_provision_new_terms_view_tur; the included notice is a contained binding.
 */
public class TermsItemBindingImpl extends TermsItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Root slot 0 includes one layout at slot 1, so the view ids start at slot 2 and the array
        // size is 6, for slots 0 to 5.
        sIncludes.setIncludes(0, new String[] {"onboarding_provision_new_terms_view"}, new int[] {1}, new int[] {R.layout.onboarding_provision_new_terms_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox_container, 2);
        sViewsWithIds.put(R.id.terms_check_box, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.title, 5);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TermsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TermsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves dirty bit 0 for the contained binding.
        super(bindingComponent, root, 1,
                (LinearLayout) bindings[2],
                (ImageView) bindings[4],
                (CheckBox) bindings[3],
                (LegalItemBinding) bindings[1],
                (TextView) bindings[5]);
        // Links the child to this binding, so a rebind the child requests is scheduled through
        // this one.
        setContainedBinding(this.termsView);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the invalidate-all bit here because bit 0 belongs to the included binding's
            // field.
            mDirtyFlags = 0x2L;
        }
        termsView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts too, so anything waiting on this binding also waits for
        // the notice.
        if (termsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        termsView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in an included binding marks this one dirty.
        if (localFieldId < 1) {
            synchronized (this) {
                // For localFieldId 0 this sets bit 0, so hasPendingBindings reports true until the
                // next pass.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending pass after clearing this binding's flags, so one pass covers
        // both.
        executeBindingsOn(termsView);
    }
}
