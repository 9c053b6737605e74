/*
 * Concrete binding for the clear side cover layout that locates the layout's views once and then
 * keeps one derived value in sync: the cover image's click listener, which forwards taps to the
 * CoverViewHandler set through setCoverHandler or setVariable. Changes are recorded as bits in
 * dirtyFlags under a lock on this object, and requestRebind schedules a pass. executeBindings
 * takes and clears those bits before applying them. The constructor ends with invalidateAll, so
 * the first pass installs or clears the listener even if no handler is ever set.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.samsung.android.bixby.agent.commonui.conversationlogo.ConversationLogoView;
import com.samsung.android.bixby.agent.mainui.MainUiConstants;
import com.samsung.android.bixby.agent.mainui.MainUiViewIds;
import com.samsung.android.bixby.agent.mainui.handlers.CoverViewHandler;
import com.samsung.android.bixby.agent.mainui.view.widget.SingleLineStreamingTextView;

public class ClearSideCoverBindingImpl extends ClearSideCoverBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a slot in the bindings array, and the slot decides which field the
     * private constructor casts it into. For example, cover_text_view is slot 6 and becomes
     * streamingText. Slots 0 and 1, the container and the cover image, are not listed here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    /**
     * Created on the first pass that sees a non-null handler and reused afterwards, so setting a
     * new handler only re-points it.
     */
    private CoverClickListener clickListener;

    static {
        sViewsWithIds.put(MainUiViewIds.gradient_bg, 2);
        sViewsWithIds.put(MainUiViewIds.stripe_container, 3);
        sViewsWithIds.put(MainUiViewIds.scalable_view, 4);
        sViewsWithIds.put(MainUiViewIds.logo_layout, 5);
        sViewsWithIds.put(MainUiViewIds.cover_text_view, 6);
        sViewsWithIds.put(MainUiViewIds.dialog_text_view, 7);
        sViewsWithIds.put(MainUiViewIds.cover_quick_command_index_text, 8);
    }


    public ClearSideCoverBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only the variable id MainUiConstants.MAX_LEVEL is routed to setCoverHandler; any other
        // id is left unset and reported with false.
        if (com.samsung.android.bixby.agent.mainui.MainUiConstants.MAX_LEVEL == variableId) {
            setCoverHandler((CoverViewHandler) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCoverHandler(CoverViewHandler CoverViewHandler) {
        this.coverHandler = CoverViewHandler;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(MainUiConstants.MAX_LEVEL);
        // requestRebind schedules executeBindings instead of running it here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CoverViewHandler coverHandler = this.coverHandler;
        CoverClickListener coverHandlerOnClickButton = null;

        // bit 0: handler changed, bit 1: full rebind
        if ((dirtyFlags & 3) != 0) {
            // With a null handler coverHandlerOnClickButton stays null, so the setOnClickListener
            // call below removes any earlier listener from the cover image.
            if (coverHandler != null) {
                if (clickListener == null) {
                    clickListener = new CoverClickListener();
                }
                coverHandlerOnClickButton = clickListener.attach(coverHandler);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Worked case: setCoverHandler(h) leaves dirtyFlags at 1, and 1 & 3 is non-zero, so
            // the image gets clickListener attached to h. A later invalidateAll gives 2, which
            // also passes the mask.
            this.coverImage.setOnClickListener(coverHandlerOnClickButton);
        }
    }

    // listener class
    public static class CoverClickListener implements android.view.View.OnClickListener {
        private CoverViewHandler handler;

        /**
         * Returns this for a non-null handler and null otherwise, so the caller can pass the
         * result straight to setOnClickListener.
         */
        public CoverClickListener attach(CoverViewHandler CoverViewHandler) {
            this.handler = CoverViewHandler;
            if (CoverViewHandler == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the tapped view to the handler stored by the latest attach call.
            this.handler.onClickButton(arg0);
        }
    }

    private ClearSideCoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field by view id: 8 cover_quick_command_index_text to titleText, 7
        // dialog_text_view to subtitleText, 2 gradient_bg to divider, 4 scalable_view to scrim, 3
        // stripe_container to rootLayout. Slot 0 is the container and slot 1 the cover image.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[8]
                , (SingleLineStreamingTextView) bindings[6]
                , (TextView) bindings[7]
                , (View) bindings[2]
                , (ConversationLogoView) bindings[5]
                , (FrameLayout) bindings[0]
                , (View) bindings[4]
                , (RelativeLayout) bindings[3]
        );
        // invalidateAll below overwrites this with 2 and schedules the first pass.
        this.dirtyFlags = 0xFFFFFFFF;
        this.coverImage.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


}
