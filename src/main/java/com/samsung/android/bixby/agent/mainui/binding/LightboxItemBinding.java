/*
 * Binding for a lightbox item that maps seven views, including a LightboxViewPager, into
 * LightboxWindowBinding's constructor and keeps the outermost RelativeLayout itself as
 * rootLayout2. There are no variables or observable fields, so executeBindings only resets
 * dirtyFlags. The private constructor finishes assigning views before invalidateAll schedules the
 * first pass.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.MainUiViewIds;
import com.samsung.android.bixby.agent.mainui.lightbox.view.LightboxViewPager;

public class LightboxItemBinding extends LightboxWindowBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 6 hold content, image_view_pager, title, primary_title, secondary_title and
     * image_index, and slot 0 is the root.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Holds slot 0, the outermost view. The base constructor receives only slots 1 to 6.
     */
    private final RelativeLayout rootLayout2;
    private long dirtyFlags = -1;

    static {
        viewIds.put(MainUiViewIds.content, 1);
        viewIds.put(MainUiViewIds.image_view_pager, 2);
        viewIds.put(MainUiViewIds.title, 3);
        viewIds.put(MainUiViewIds.primary_title, 4);
        viewIds.put(MainUiViewIds.secondary_title, 5);
        viewIds.put(MainUiViewIds.image_index, 6);
    }

    public LightboxItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewIds));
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

    private LightboxItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The order passed is content (1), image_index (6), image_view_pager (2), primary_title
        // (4), secondary_title (5), title (3). Each cast throws ClassCastException if that view
        // has a different type in the layout.
        super(bindingComponent, view, 0
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[6]
                , (LightboxViewPager) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (RelativeLayout) bindings[3]
        );
        this.rootLayout2 = (RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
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
