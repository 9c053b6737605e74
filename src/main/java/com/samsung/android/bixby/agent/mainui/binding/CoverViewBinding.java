/*
 * Binds a cover layout to a CoverViewHandler so that taps on the cover image reach the handler's
 * onClickButton. The public constructor maps the inflated views into a seven-slot array and hands
 * the typed slots to the parent binding. setCoverHandler and invalidateAll raise dirty bits and
 * request a rebind. executeBindings then reads and clears those bits and attaches or detaches one
 * shared click listener. The dirty bits are the state these calls share, and they are read and
 * written under the binding's own lock.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.commonui.conversationlogo.ConversationLogoView;
import com.samsung.android.bixby.agent.mainui.MainUiConstants;
import com.samsung.android.bixby.agent.mainui.MainUiViewIds;
import com.samsung.android.bixby.agent.mainui.handlers.CoverViewHandler;
import com.samsung.android.bixby.agent.mainui.view.widget.SingleLineStreamingTextView;

public class CoverViewBinding extends MiniWalletCoverBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slot indexes in the bindings array; slots 0 and 1 are left for the root and
     * the cover image, which mapBindings places by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(MainUiViewIds.main_container, 2);
        sViewsWithIds.put(MainUiViewIds.dialog_text_view, 3);
        sViewsWithIds.put(MainUiViewIds.cover_text_view, 4);
        sViewsWithIds.put(MainUiViewIds.cover_quick_command_index_text, 5);
        sViewsWithIds.put(MainUiViewIds.logo_layout, 6);
    }

    // views
    private final FrameLayout mainContainer;
    private CoverClickListener clickListener;

    /**
     * Bit 1 marks a new handler and bit 2 a full invalidation; starting at -1 makes
     * hasPendingBindings report true before the first bind pass.
     */
    private long dirtyFlags = -1L;

    public CoverViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CoverViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes match sViewsWithIds: 2 container, 3 dialog text, 4 streaming cover text, 5
        // index text, 6 logo.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[5], (SingleLineStreamingTextView) bindings[4], (TextView) bindings[3], (ConversationLogoView) bindings[6], (RelativeLayout) bindings[2]);
        // Clearing the tags removes the binding markers once the views have been mapped.
        this.coverImage.setTag(null);
        this.mainContainer = (FrameLayout) bindings[0];
        this.mainContainer.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass so the click listener state is applied to the fresh views.
        invalidateAll();
    }

    /**
     * Snapshots and zeroes the dirty bits under the lock, so a handler set during a pass raises a
     * new bit and triggers another pass instead of being lost. Mask 3 covers both the handler bit
     * and the invalidation bit: after setCoverHandler the flags are 1, 1 & 3 is non-zero, and the
     * listener is refreshed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CoverViewHandler handler = this.handler;
        CoverClickListener androidViewViewOnClickListener = null;

        if ((dirtyFlags & 3L) != 0) {
            // With a null handler the listener stays null, so the cover image is left with no
            // click listener.
            if (handler != null) {
                // read handler::onClickButton
                if (this.clickListener == null) {
                    // One listener instance is created lazily and reused; updateHandler only swaps
                    // its target.
                    this.clickListener = new CoverClickListener();
                }
                androidViewViewOnClickListener = this.clickListener.updateHandler(handler);
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            this.coverImage.setOnClickListener(androidViewViewOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only the invalidation bit, which still passes the mask of 3 in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Accepts only the MAX_LEVEL variable id, cast to CoverViewHandler; any other id returns false
     * so the caller knows the value was not taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (MainUiConstants.MAX_LEVEL == variableId) {
            setCoverHandler((CoverViewHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The handler field is written before the dirty bit is raised under the lock, so the pass that
     * sees bit 1 also sees the new handler.
     */
    @Override
    public void setCoverHandler(CoverViewHandler CoverHandler) {
        this.handler = CoverHandler;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(MainUiConstants.MAX_LEVEL);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (the parent gets a local field count of 0), so a field
     * change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards clicks to the handler last set; updateHandler returns null for a null handler,
     * which lets the caller detach the listener in the same step.
     */
    public static class CoverClickListener implements View.OnClickListener {
        private CoverViewHandler handler;

        public CoverClickListener updateHandler(CoverViewHandler value) {
            this.handler = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            handler.onClickButton(arg0);
        }
    }
}
