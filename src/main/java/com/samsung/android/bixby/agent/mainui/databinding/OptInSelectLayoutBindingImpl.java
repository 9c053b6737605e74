/*
 * Builds the opt-in selection binding. On construction it collects the root RelativeLayout and
 * thirteen id-tagged descendants into a slot array, casts each slot to its view type, and passes
 * them to the base class in its fixed argument order. The layout has no variables, so the
 * remaining methods only keep a one-bit dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.samsung.android.bixby.agent.mainui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.R;

public class OptInSelectLayoutBindingImpl extends OptInSelectLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so the ids take slots 1 to 13 in layout order.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.agent_response, 1);
        sViewsWithIds.put(R.id.capsule_info, 2);
        sViewsWithIds.put(R.id.capsule_provider_icon, 3);
        sViewsWithIds.put(R.id.capsule_provider_label, 4);
        sViewsWithIds.put(R.id.text_container, 5);
        sViewsWithIds.put(R.id.explanation, 6);
        sViewsWithIds.put(R.id.first_item_layout, 7);
        sViewsWithIds.put(R.id.first_item_text, 8);
        sViewsWithIds.put(R.id.second_item_layout, 9);
        sViewsWithIds.put(R.id.second_item_text, 10);
        sViewsWithIds.put(R.id.third_item_layout, 11);
        sViewsWithIds.put(R.id.third_item_text, 12);
        sViewsWithIds.put(R.id.service_deny_explanation, 13);
    }

    public OptInSelectLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 covers the root plus the thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public OptInSelectLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers and argument order differ. text_container sits at slot 5 but is the twelfth
        // view argument, while explanation at slot 6 is the fifth. Each cast must match the view
        // type at its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[12]
            );
        // Removes the lookup tag from the root before setRootTag attaches this binding to it.
        this.optInSelectLayout.setTag(null);
        setRootTag(root);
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
        // No variables are declared for this layout, so the id and value are ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all that executing does, so the views keep whatever the layout
            // set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
