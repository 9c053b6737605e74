/*
 * Connects the six views of one layout (a frame, a scroll area, a background image, a message text
 * and an action panel) to typed fields, and binds no data to them. The static id table drives
 * mapBindings, which fills a six-slot array that the second constructor passes to the superclass
 * in its parameter order. Construction then clears the root's tag, registers the binding on the
 * root and marks it dirty. The only state is mDirtyFlags, guarded by this object's lock:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.samsung.android.bixby.agent.mainui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.mainui.R;

public class CapsuleLockTimeoutActivityBindingImpl extends CapsuleLockTimeoutActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array; slot 0 holds the root, so the five ids
        // take slots 1 to 5 and the array needs six entries.
        sViewsWithIds.put(R.id.capsule_frame_layout, 1);
        sViewsWithIds.put(R.id.services, 2);
        sViewsWithIds.put(R.id.session_timeout_bg, 3);
        sViewsWithIds.put(R.id.session_timeout_message, 4);
        sViewsWithIds.put(R.id.action_center, 5);
    }

    public CapsuleLockTimeoutActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CapsuleLockTimeoutActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass that no observable fields are registered, so onFieldChange
        // has nothing to react to; each cast must match the view in its slot or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // mapBindings found the root through its tag; clearing that tag once mapping is done
        // leaves the view untagged.
        this.mainLayout.setTag(null);
        // Stores this binding on the root view so the library can find the binding again from the
        // view.
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings returns true until the first
        // executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions are bound, so a pass only clears the flag; hasPendingBindings then
        // returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
