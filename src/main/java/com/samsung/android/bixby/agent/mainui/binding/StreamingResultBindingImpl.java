/*
 * Finds the root and the eight views with ids in the camera cover layout. It passes the eight to
 * ConversationBinding in that constructor's parameter order and keeps the root in mboundView0. A
 * single dirty flag marks a pending rebind. With no variables and no observed fields,
 * executeBindings sets nothing on the views and only resets the flag.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.commonui.conversationlogo.ConversationLogoView;
import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.mainui.view.widget.MultiLineStreamingTextView;

/**
 * Binds clear_camera_cover_layout to ConversationBinding; it declares no variables.
 */
public class StreamingResultBindingImpl extends ConversationBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.logo_view, 4);
        sViewsWithIds.put(R.id.bubble_layout, 5);
        sViewsWithIds.put(R.id.streaming_text, 6);
        sViewsWithIds.put(R.id.subtitle, 7);
        // Slots follow this id listing, and the constructor reorders them for the base. Adding an
        // id therefore means updating this table, the slot count passed to mapBindings and the
        // argument list.
        sViewsWithIds.put(R.id.footer_layout, 8);
    }

    private final RelativeLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public StreamingResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 9 gives slot 0 to the root and slots 1 to 8 to the eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private StreamingResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here is 2, 3, 4, 1, 7, 6, 5, 8. That is icon, title and logo_view first,
        // then content_layout, subtitle, streaming_text, bubble_layout and footer_layout, matching
        // the base parameters by position and type.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (ConversationLogoView) bindings[4],
                (RelativeLayout) bindings[1],
                (TextView) bindings[7],
                (MultiLineStreamingTextView) bindings[6],
                (LinearLayout) bindings[5],
                (RelativeLayout) bindings[8]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's lookup tag is cleared, and setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit in use. requestRebind schedules executeBindings, which resets
            // it to 0.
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
        // Stores nothing and returns true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // After this reset, hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
