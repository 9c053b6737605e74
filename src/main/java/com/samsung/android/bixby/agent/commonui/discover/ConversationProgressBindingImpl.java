/*
 * Concrete binding for the conversation progress layout. It fills a 15-slot bindings array through
 * mapBindings and casts each slot to the view type the parent constructor expects. The root
 * RelativeLayout occupies slot 0 and is kept only in a private field, because the parent exposes
 * no root field. No variables exist, so the dirty-flag methods only track whether a rebind is
 * pending.
 */
package com.samsung.android.bixby.agent.commonui.discover;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.android.bixby.agent.commonui.CommonUiIds;
import com.samsung.android.bixby.agent.commonui.conversationlogo.ConversationLogoView;

public class ConversationProgressBindingImpl extends ConversationProgressBinding {
    private static final IncludedLayouts includes = null;
    /**
     * The fourteen ids take slots 1 to 14, and slot 0 is the root, which gives the array size of
     * 15 used below.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * The root view held only here, because the abstract parent has no field for it.
     */
    private final RelativeLayout rootLayout;
    /**
     * Starts as all ones, so the binding reports pending bindings until the first executeBindings.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(CommonUiIds.conversation_logo_view_container, 1);
        viewsWithIds.put(CommonUiIds.conversation_logo_view, 2);
        viewsWithIds.put(CommonUiIds.content_scroll, 3);
        viewsWithIds.put(CommonUiIds.content, 4);
        viewsWithIds.put(CommonUiIds.description, 5);
        viewsWithIds.put(CommonUiIds.hi_bixby_container, 6);
        viewsWithIds.put(CommonUiIds.hi_bixby, 7);
        viewsWithIds.put(CommonUiIds.icon_container, 8);
        viewsWithIds.put(CommonUiIds.progress, 9);
        viewsWithIds.put(CommonUiIds.icon_progress_first, 10);
        viewsWithIds.put(CommonUiIds.icon_progress_second, 11);
        viewsWithIds.put(CommonUiIds.icon_progress_third, 12);
        viewsWithIds.put(CommonUiIds.done, 13);
        viewsWithIds.put(CommonUiIds.step, 14);
    }

    public ConversationProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    private ConversationProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-parameter order follows the parent constructor, not the slot numbers. For
        // example, slot 4 (content) becomes contentLayout, slot 13 (done) becomes doneAnimation,
        // and slot 9 (progress) becomes progressLayout.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[4],
                (ScrollView) bindings[3],
                (ConversationLogoView) bindings[2],
                (RelativeLayout) bindings[1],
                (TextView) bindings[5],
                (LottieAnimationView) bindings[13],
                (TextView) bindings[7],
                (RelativeLayout) bindings[6],
                (RelativeLayout) bindings[8],
                (ImageView) bindings[10],
                (ImageView) bindings[11],
                (ImageView) bindings[12],
                (LinearLayout) bindings[9],
                (TextView) bindings[14]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag on the root once it has been mapped, then associates this binding with
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so the pass just marks the binding clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this never requests a rebind.
        return false;
    }
}
