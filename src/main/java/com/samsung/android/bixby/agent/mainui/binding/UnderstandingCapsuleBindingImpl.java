/*
 * Implements the capsule label binding for a layout with no variables or expressions. The
 * constructor locates the root and the five views with ids in one pass, and the dirty-flag methods
 * only track whether a rebind is pending. invalidateAll sets the flag and asks for a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view. Every
 * read and write of the flag holds the binding's own lock.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.R;

/**
 * Binds flex_capsule_label_layout to UnderstandingCapsuleBinding; it declares no variables.
 */
public class UnderstandingCapsuleBindingImpl extends UnderstandingCapsuleBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * these slots run from 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_button, 1);
        sViewsWithIds.put(R.id.capsule_icon, 2);
        sViewsWithIds.put(R.id.name_switcher, 3);
        sViewsWithIds.put(R.id.enter_button, 4);
        sViewsWithIds.put(R.id.enter_icon, 5);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public UnderstandingCapsuleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the array size: the root plus the five views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private UnderstandingCapsuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers must match sViewsWithIds: slot 2 is capsule_icon, 4 enter_button, 5
        // enter_icon, 1 label_button, 3 name_switcher. A local field count of 0 means no
        // observable fields are watched.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (LinearLayout) bindings[4],
                (ImageView) bindings[5],
                (LinearLayout) bindings[1],
                (TextSwitcher) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, then tags the root with this binding, so a later bind on
        // the same view can find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because with no variables the only dirty state is rebinding
            // everything.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and ignores the value, since the layout declares none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; clearing the flags is what makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
}
