/*
 * Concrete binding for the action-center layout that maps view ids to slots in a bindings array
 * and hands the found views to the abstract parent. The layout has no variables or observable
 * fields, so a binding pass only clears the dirty flag. invalidateAll marks the binding dirty and
 * requests a rebind, and executeBindings resets it.
 */
package com.samsung.android.bixby.agent.commonui.discover;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.samsung.android.bixby.agent.commonui.CommonUiIds;

public class ActionCenterViewBindingImpl extends ActionCenterViewBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Slot 0 is the root, which is not in this map; the three ids take slots 1 to 3, so
     * mapBindings is asked for 4 slots.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set, so the binding counts as pending until the first executeBindings.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(CommonUiIds.content_scroll, 1);
        viewsWithIds.put(CommonUiIds.content_container, 2);
        viewsWithIds.put(CommonUiIds.content, 3);
    }

    public ActionCenterViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ActionCenterViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields this way: 0 becomes root, 3 becomes content, 2 becomes
        // contentContainer, and 1 becomes contentScroll.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (LinearLayout) bindings[3],
                (LinearLayout) bindings[2], (HorizontalScrollView) bindings[1]);
        // Clears the data-binding tag on the root view once its slot is read, then attaches this
        // binding to the root so DataBindingUtil can find it from the view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass only marks the binding clean.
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
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Without observable fields, no change ever triggers a rebind.
        return false;
    }
}
