/*
 * Concrete binding for a choice item with a bottom line that fills the
 * UnderstandingChoiceItemBinding fields from five mapped views. It declares no variables, so
 * executeBindings only clears dirtyFlags. The private constructor hands out the mapped views,
 * clears the root's layout tag, attaches itself to the root view and requests the first rebind.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.MainUiViewIds;

public class ChoiceItemWithLineBinding extends UnderstandingChoiceItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot table for mapBindings: the root takes index 0, so the listed ids occupy 1 to 4.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        viewIds.put(MainUiViewIds.title, 1);
        viewIds.put(MainUiViewIds.space, 2);
        viewIds.put(MainUiViewIds.content, 3);
        viewIds.put(MainUiViewIds.bottom_line, 4);
    }

    public ChoiceItemWithLineBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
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

    private ChoiceItemWithLineBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The root RelativeLayout becomes container, and the other fields are filled by slot.
        // titleView gets content (3), contentLayout gets space (2), subtitleView gets title (1)
        // and imageView gets bottom_line (4).
        super(bindingComponent, view, 0
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[1]
        );
        // container was assigned by the super constructor, so it is usable here. Clearing its tag
        // removes the layout marker that mapBindings read.
        this.container.setTag(null);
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
