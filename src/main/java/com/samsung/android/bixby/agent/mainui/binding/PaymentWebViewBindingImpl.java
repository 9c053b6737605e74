/*
 * Binds the payment web view layout, which has no variables. The static table gives the web view,
 * progress background and arc view ids slots 1 to 3. mapBindings fills a four-slot array from the
 * root. The constructor passes slots 1, 3 and 2 to the abstract binding and keeps slot 0 itself.
 * executeBindings only clears the dirty flag that invalidateAll raises.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.MainUiViewIds;

public class PaymentWebViewBindingImpl extends PaymentWebViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(MainUiViewIds.payment_webview, 1);
        sViewsWithIds.put(MainUiViewIds.progress_bg, 2);
        sViewsWithIds.put(MainUiViewIds.progress_arc, 3);
    }
    /**
     * Holds the root FrameLayout from slot 0, which the abstract binding has no field for. It is
     * used only to clear the root's tag.
     */
    private final FrameLayout rootLayout;

    public PaymentWebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PaymentWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the abstract constructor, so the arc view in slot 3 precedes the
        // progress background in slot 2. Swapping these two indexes would fail the ArcView or
        // FrameLayout cast at runtime.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[1]
            , (com.samsung.android.bixby.agent.mainui.view.payment.ArcView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root tag that mapBindings read, then stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Field initializers run after the super call, so invalidateAll in the constructor overwrites
     * this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
