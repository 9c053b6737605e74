/*
 * Binds the web view page layout. It maps the root RelativeLayout and the web view by id, has no
 * variables to bind, and tracks pending binding work in one dirty flag.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.onboarding.R;

public class WebViewBindingImpl extends WebViewBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    /**
     * -1 has every bit set, so hasPendingBindings reports true until executeBindings first clears
     * it.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout container;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // The private constructor reads the web view from slot 1 and the root container from slot
        // 0.
        sparseIntArray.put(R.id.web_view, 1);
    }

    public WebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 2 is the size of the bindings array: one slot for the root and one for the web view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = 0;
            // Nothing is bound, so a pass only clears the flag.
            this.dirtyFlags = j;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private WebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (WebView) bindings[1]);
        this.container = (RelativeLayout) bindings[0];
        // The container's tag is cleared, then the root is tagged, and invalidateAll schedules the
        // first pass.
        this.container.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
