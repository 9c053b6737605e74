/*
 * Binds the understanding layout onto UnderstandingBaseBinding's fields: mapBindings fills slot 0
 * with the root and slots 1 to 10 by view id, and the constructor hands them over by position.
 * There are no includes, variables or watched fields, so a rebind pass only clears the single
 * dirty bit that invalidateAll sets.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.MainUiViewIds;

public class UnderstandingBinding extends UnderstandingBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two ids differ from the field they fill: understanding_view becomes scrollView and
        // exclude becomes excludeText. Every other id matches its field name.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(MainUiViewIds.understanding_view, 1);
        sViewsWithIds.put(MainUiViewIds.description, 2);
        sViewsWithIds.put(MainUiViewIds.what_said_text, 3);
        sViewsWithIds.put(MainUiViewIds.user_utterance_text, 4);
        sViewsWithIds.put(MainUiViewIds.choice_text, 5);
        sViewsWithIds.put(MainUiViewIds.choice_text_layout, 6);
        sViewsWithIds.put(MainUiViewIds.choice_preference_layout, 7);
        sViewsWithIds.put(MainUiViewIds.capsule_list_layout, 8);
        sViewsWithIds.put(MainUiViewIds.exclude, 9);
        sViewsWithIds.put(MainUiViewIds.service_list_view, 10);
    }

    public UnderstandingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest slot, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UnderstandingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.samsung.android.bixby.agent.mainui.view.understanding.ServiceListView) bindings[10]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 has no id entry, so it was found by tag; the tag is cleared once the view is
        // captured.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags start with all bits set until this call, made from the constructor,
                // replaces them with 0x1. Either way hasPendingBindings is true until the first
                // pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Accepts any id and returns true without storing it.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
        // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
