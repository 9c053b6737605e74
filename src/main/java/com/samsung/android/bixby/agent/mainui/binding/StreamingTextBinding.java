/*
 * Binds the streaming text cover layout onto ClearFullCoverBinding's fields and wires one
 * variable, a CoverViewHandler, to the cover icon's click. Setting the handler through
 * setCoverViewHandler or setVariable marks bit 0x1 and requests a rebind. executeBindings then
 * wraps the handler in a cached click listener and installs it, or installs null when no handler
 * is set. The dirty bits are read and reset under the object lock.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.MainUiConstants;
import com.samsung.android.bixby.agent.mainui.MainUiViewIds;
import com.samsung.android.bixby.agent.mainui.handlers.CoverViewHandler;

public class StreamingTextBinding extends ClearFullCoverBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(MainUiViewIds.streaming_text_layout, 2);
        sViewsWithIds.put(MainUiViewIds.streaming_text, 3);
        sViewsWithIds.put(MainUiViewIds.logo_layout, 4);
        sViewsWithIds.put(MainUiViewIds.dialog_text_view, 5);
    }
    /**
     * Created on first use and then reused; each pass only repoints it at the current handler.
     */
    private StreamingTextBinding.HandlerClickListener mHandlerCoverViewHandlerOnClickButton;

    public StreamingTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StreamingTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: the handler is a plain variable, not a watched field, so
        // onFieldChange never marks anything.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.samsung.android.bixby.agent.commonui.conversationlogo.ConversationLogoView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.samsung.android.bixby.agent.mainui.view.widget.MultiLineStreamingTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.coverIcon.setTag(null);
        this.coverLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Only MainUiConstants.MAX_LEVEL is accepted. The object is cast to CoverViewHandler, so a
     * wrong type throws ClassCastException. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (MainUiConstants.MAX_LEVEL == variableId) {
            setCoverViewHandler((com.samsung.android.bixby.agent.mainui.handlers.CoverViewHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Writes the field first, then marks bit 0x1 and notifies observers of MAX_LEVEL before
     * scheduling a rebind.
     */
    @Override
    public void setCoverViewHandler(@Nullable CoverViewHandler CoverViewHandler) {
        this.mCoverViewHandler = CoverViewHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(MainUiConstants.MAX_LEVEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StreamingTextBinding.HandlerClickListener coverViewHandlerOnClickButton = null;
        com.samsung.android.bixby.agent.mainui.handlers.CoverViewHandler coverViewHandler = mCoverViewHandler;

        // 0x3 covers a handler change and a full invalidation. Example: setCoverViewHandler(null)
        // leaves 0x1, which passes this test. The null check then skips the listener, and
        // coverIcon gets a null click listener, which removes any earlier one.
        if ((dirtyFlags & 0x3L) != 0) {



                if (coverViewHandler != null) {
                    // read CoverViewHandler::onClickButton(view)
                    coverViewHandlerOnClickButton = (((mHandlerCoverViewHandlerOnClickButton == null) ? (mHandlerCoverViewHandlerOnClickButton = new StreamingTextBinding.HandlerClickListener()) : mHandlerCoverViewHandlerOnClickButton).setValue(coverViewHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.coverIcon.setOnClickListener(coverViewHandlerOnClickButton);
        }
    }
        // Listener Stub Implementations
    public static class HandlerClickListener implements android.view.View.OnClickListener{
        private CoverViewHandler value;
        /**
         * Returns null for a null handler so no listener is installed; executeBindings only passes
         * non-null handlers anyway.
         */
        public HandlerClickListener setValue(CoverViewHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickButton(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coverViewHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
