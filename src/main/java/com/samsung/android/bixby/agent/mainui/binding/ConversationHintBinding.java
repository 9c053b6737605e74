/*
 * Binds the conversation hint layout. mapBindings fills five slots, one of which holds the
 * included discover view binding, and the constructor passes them to the base class. The layout
 * has no variables, so the only dirty states are a full invalidation and a change reported by the
 * included binding. executeBindings just clears the bits and runs that child.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.MainUiConstants;
import com.samsung.android.bixby.agent.mainui.MainUiViewIds;

public class ConversationHintBinding extends ConversationHintBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root contentLayout, 1 is the container the discover view is
        // included under, 2 is the included binding, and 3 and 4 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"flex_discover_view"},
            new int[] {2},
            new int[] {LayoutResourceIds.flex_discover_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(MainUiViewIds.main_title_text_view, 3);
        sViewsWithIds.put(MainUiViewIds.conversation_hint_view, 4);
    }

    public ConversationHintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ConversationHintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (com.samsung.android.bixby.agent.mainui.view.conversation.ConversationHintView) bindings[4]
            , (ContentGuideBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.container.setTag(null);
        setContainedBinding(this.discoverView);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x2 marks a full invalidation; 0x1 is kept for discoverView changes.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        discoverView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (discoverView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any id and returns true without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        discoverView.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Only a MODE_DEFAULT change from the child sets bit 0x1, which keeps hasPendingBindings true
     * until the next executeBindings clears it.
     */
    private boolean onChangeDiscoverView(ContentGuideBinding DiscoverView, int fieldId) {
        if (fieldId == MainUiConstants.MODE_DEFAULT) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDiscoverView((ContentGuideBinding) object, fieldId);
        }
        return false;
    }

    /**
     * No local views are bound, so the bits are cleared without being read. Running discoverView
     * is the whole pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(discoverView);
    }
        // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): discoverView
        flag 1 (0x2L): null
    flag mapping end*/
}
