/*
 * Concrete binding for a capsule item row that fills the FlexNoInterpretationItemBinding fields
 * from five mapped views and declares no variables, so its bind pass only clears the dirty state.
 * The public constructor runs mapBindings, which fills a five-slot array with the root at index 0
 * and the views listed in viewIds at 1 to 4. The private constructor then hands out those slots
 * and schedules a first rebind.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.MainUiViewIds;

public class CapsuleItemBinding extends FlexNoInterpretationItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each child view id to its slot in the bindings array, and mapBindings uses it to place
     * the views it finds by id.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    private final LinearLayout root;
    /**
     * Nonzero means a bind pass is pending. The constructor replaces this initial value through
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        viewIds.put(MainUiViewIds.capsule_icon, 1);
        viewIds.put(MainUiViewIds.capsule_title, 2);
        viewIds.put(MainUiViewIds.capsule_command, 3);
        viewIds.put(MainUiViewIds.bottom_line, 4);
    }

    public CapsuleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private CapsuleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots go to the base fields by position, not by view name. iconView gets bottom_line
        // (4), titleView gets capsule_command (3), secondIconView gets capsule_icon (1) and
        // captionView gets capsule_title (2).
        super(bindingComponent, view, 0
                , (ImageView) bindings[4]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
