/*
 * Binds the notice detail screen, whose views and contained appBar binding are held by the
 * WebPageBinding base. The view in slot 1 includes the no-network layout as a nested binding in
 * slot 2, and the action bar, web view and progress bar are found by id. No expressions are bound
 * here: executeBindings clears the flags and runs the contained binding. Invalidation, pending
 * checks and the lifecycle owner are forwarded to it.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.R;

/**
 * Layout binding class for the notice detail screen.
 */
public class NoticeDetailBinding extends WebPageBinding {
    private static final ViewDataBinding.IncludedLayouts includes =
            new ViewDataBinding.IncludedLayouts(6);

    static {
        // Declares that the view in slot 1 includes assistanthome_no_network_connection, whose
        // binding is stored in slot 2; six slots exist in total.
        includes.setIncludes(1, new String[]{"assistanthome_no_network_connection"},
                new int[]{2}, new int[]{R.layout.assistanthome_no_network_connection});
    }
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.assi_home_notice_detail_action_bar, 3);
        viewsWithIds.put(R.id.assi_home_notice_detail_webview, 4);
        viewsWithIds.put(R.id.assi_home_notice_detail_progressBar, 5);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public NoticeDetailBinding(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private NoticeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, so one observable field, local id 0, is tracked
        // through onFieldChange.
        super(bindingComponent, root, 1
                , (NoNetworkConnectionBinding) bindings[2]
                , (Toolbar) bindings[3]
                , (RelativeLayout) bindings[1]
                , (ProgressBar) bindings[5]
                , (WebView) bindings[4]
        );
        // Registers appBar as a child binding, so its rebind requests are routed through this
        // binding.
        setContainedBinding(appBar);
        contentLayout.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // The contained binding is invalidated as well, so a full refresh also rebinds it.
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the contained binding also counts, so this returns true if either
        // binding has changes.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so the contained binding observes with the same owner.
        appBar.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNoNetworkLayout(
                        (NoNetworkConnectionBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNoNetworkLayout(NoNetworkConnectionBinding noNetworkLayout, int fieldId) {
        switch (fieldId) {
            // Only a change reported under BR.noNetworkLayout sets bit 0x1 and returns true; other
            // field ids are ignored.
            case BR.noNetworkLayout:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the contained binding's pending work in the same pass, after this binding's flags
        // are cleared.
        executeBindingsOn(appBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
