/*
 * Binds a tutorial screen made of a toolbar, a web view, a progress bar and an included no-network
 * layout, with no variables of its own. The included layout's binding is registered as a contained
 * child and observed as local field 0. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to it, while this binding itself updates no views.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TutorialDetailBinding extends WebViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all: the include fills slot 1 under root slot 0, and the toolbar, web view
        // and progress bar are found by id into slots 2, 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"assistanthome_no_network_connection"}
            , new int[] {1}
            , new int[] {com.samsung.android.bixby.assistanthome.LayoutIds.assistanthome_no_network_connection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.samsung.android.bixby.assistanthome.R.id.assi_home_tutorial_detail_action_bar, 2);
        sViewsWithIds.put(com.samsung.android.bixby.assistanthome.R.id.assi_home_web_view_tutorial_detail, 3);
        sViewsWithIds.put(com.samsung.android.bixby.assistanthome.R.id.assi_home_progress_bar_tutorial_detail_web_view, 4);
    }
    // views
    private final android.widget.RelativeLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public TutorialDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TutorialDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observed field, the included binding, which
        // onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            
            , (com.samsung.android.bixby.assistanthome.binding.NoNetworkConnectionBinding) bindings[1]
            , (android.webkit.WebView) bindings[3]
        );
        setContainedBinding(this.includedBinding);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full refresh reaches its views.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Every id is reported as set, although nothing is stored.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedViewModel((com.samsung.android.bixby.assistanthome.binding.NoNetworkConnectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedViewModel(com.samsung.android.bixby.assistanthome.binding.NoNetworkConnectionBinding IncludedViewModel, int fieldId) {
        // Only a BR.includedViewModel change marks bit 0x1 and is reported as handled; other field
        // ids return false.
        if (fieldId == com.samsung.android.bixby.assistanthome.BR.includedViewModel) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read; the only work is running the included
            // binding's pending bindings.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedBinding);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): includedViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
