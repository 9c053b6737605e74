/*
 * Binds a streaming input layout whose header is a ViewStub that may be inflated later.
 * mapBindings fills eight slots, with the root in slot 0 and the seven ids in slots 1 to 7, and
 * the header slot is wrapped in a ViewStubProxy before the views go to the parent. This binding
 * has no variables of its own, so executeBindings clears the flags and only forwards the bind to
 * the header's binding once one exists.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.samsung.android.bixby.agent.mainui.MainUiViewIds;
import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterView;
import com.samsung.android.bixby.agent.mainui.view.conversation.InputPanel;
import com.samsung.android.bixby.agent.mainui.view.widget.MultiLineStreamingTextView;

public class StreamingInputBindingImpl extends ConversationViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(MainUiViewIds.dex_header_ui, 1);
        sViewsWithIds.put(MainUiViewIds.streaming_text_layout, 2);
        sViewsWithIds.put(MainUiViewIds.streaming_text, 3);
        sViewsWithIds.put(MainUiViewIds.hint_view, 4);
        sViewsWithIds.put(MainUiViewIds.bottom_margin, 5);
        sViewsWithIds.put(MainUiViewIds.input_panel_layout, 6);
        sViewsWithIds.put(MainUiViewIds.input_panel, 7);
    }
    /**
     * All bits stay set until the constructor's invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;

    public StreamingInputBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 8 is the root plus the seven ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // the header stub only has a binding once it has been inflated
        if (headerBinding.getBinding() != null) {
            // Runs the header's pending bindings in the same pass, so the header updates together
            // with this layout.
            ViewDataBinding.executeBindingsOn(headerBinding.getBinding());
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private StreamingInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes a ViewStubProxy so the header can be inflated on demand. The other casts
        // follow parameter order; for example, slot 7 becomes the InputPanel and slot 0 the
        // RelativeLayout.
        super(bindingComponent, root, 0
                , (View) bindings[5]
                , new ViewStubProxy((ViewStub) bindings[1]) ,(ActionCenterView) bindings[4]
                , (InputPanel) bindings[7]
                , (FrameLayout) bindings[6]
                , (RelativeLayout) bindings[0]
                , (MultiLineStreamingTextView) bindings[3]
                , (FrameLayout) bindings[2]
        );
        // Links the header proxy to this binding so that the binding created when the stub
        // inflates belongs to it.
        headerBinding.setContainingBinding(this);
        // contentLayout is an inherited field; its inflated tag is cleared before setRootTag
        // stores this binding on root.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
