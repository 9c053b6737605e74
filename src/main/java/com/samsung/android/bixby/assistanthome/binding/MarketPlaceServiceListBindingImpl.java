/*
 * Binds a capsule list screen: a recycler view, a container for the no-items state, and an app bar
 * found by id. The view model's capsule LiveData is observed through local field slot 0, so a
 * change to its value marks bit 0x1 and triggers a rebind. Setting the view model marks 0x2, and a
 * full refresh marks 0x4. Each pass re-registers the LiveData, reads its current list and pushes
 * it to both the recycler view and the no-items container. A load-more listener is attached on a
 * full refresh, and it calls reset on the view model when it fires.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.R;
import com.samsung.android.bixby.assistanthome.widget.BindingAdapters;

/**
 * Serves as its own index callback, so the load-more runnable routes into onIndex.
 */
public class MarketPlaceServiceListBindingImpl extends CapsuleListBinding implements com.samsung.android.bixby.assistanthome.click.IndexedRunnable.IndexCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The app bar carries an id instead of a binding tag, so this map lets mapBindings place it in
     * slot 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.assi_home_market_place_service_list_app_bar, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    // listeners
    @NonNull
    private final Runnable mCallback;

    /**
     * Four slots are mapped: the root at 0, the recycler view at 1, the no-items container at 2,
     * and the app bar at 3 through the id map.
     */
    public MarketPlaceServiceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MarketPlaceServiceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to the base class reserves one observed local field, the LiveData slot 0
        // used in executeBindings.
        super(bindingComponent, root, 1
            , (com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar) bindings[3]
            , (com.samsung.android.bixby.assistanthome.widget.AssiHomeNoItemContainer) bindings[2]
            , (com.samsung.android.bixby.assistanthome.marketplace.main.widget.CapsuleRecyclerView) bindings[1]
            );
        // Only tagged views are cleared; the app bar was found by id, so its tag is left alone.
        this.noItemContainer.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.samsung.android.bixby.assistanthome.click.IndexedRunnable(this, 1);
        // The runnable exists before invalidateAll, so the first pass, with 0x4 set, can install
        // it as the load-more listener.
        invalidateAll();
    }

    /**
     * Bit 0x4 is the full refresh; the 0x7 check still matches it, so the list is rebound as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is recognised; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.samsung.android.bixby.assistanthome.marketplace.capsule.capsulelist.CapsuleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 marks a view model swap, which makes the next pass move the LiveData registration to
     * the new model's capsules.
     */
    @Override
    public void setViewModel(@Nullable com.samsung.android.bixby.assistanthome.marketplace.capsule.capsulelist.CapsuleListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private boolean onChangeItems(androidx.lifecycle.LiveData<java.util.List<com.samsung.android.bixby.assistanthome.widget.DataItem<com.samsung.android.bixby.discovery.model.CapsuleSummary>>> Items, int fieldId) {
        // Only a change reported for BR._all marks the list dirty; any other field id is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is the only registered field, so every other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItems((androidx.lifecycle.LiveData<java.util.List<com.samsung.android.bixby.assistanthome.widget.DataItem<com.samsung.android.bixby.discovery.model.CapsuleSummary>>>) object, fieldId);
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock, so a LiveData update that arrives mid-pass
     * schedules another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.bixby.assistanthome.marketplace.capsule.capsulelist.CapsuleListViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.util.List<com.samsung.android.bixby.assistanthome.widget.DataItem<com.samsung.android.bixby.discovery.model.CapsuleSummary>>> viewModelItems = null;
        java.util.List<com.samsung.android.bixby.assistanthome.widget.DataItem<com.samsung.android.bixby.discovery.model.CapsuleSummary>> viewModelItemsGetValue = null;

        // Any of the three bits triggers a data pass. For example, a new list value gives 0x1, a
        // new view model gives 0x2, and a full refresh gives 0x4; each one rereads the list.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.capsules
                        viewModelItems = viewModel.getCapsules();
                    }
                // Registration runs on every data pass and replaces whatever slot 0 held, so only
                // the current model's LiveData is observed; a null model leaves the slot holding
                // null.
                updateLiveDataRegistration(0, viewModelItems);


                // Without a LiveData, or before it has a value, the list stays null and is passed
                // on as null.
                if (viewModelItems != null) {
                    // read viewModel.capsules.getValue()
                    viewModelItemsGetValue = viewModelItems.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The no-items container and the recycler view always receive the same list value from
            // a pass.
            BindingAdapters.setGoneIfNotNull(this.noItemContainer, viewModelItemsGetValue);
            ((com.samsung.android.bixby.assistanthome.marketplace.main.widget.CapsuleRecyclerView) this.recyclerView).setItems(viewModelItemsGetValue);
        }
        // The runnable does not depend on the view model, so it is attached only on a full
        // refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setLoadMoreListener(this.recyclerView, this.mCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onIndex(int callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.samsung.android.bixby.assistanthome.marketplace.capsule.capsulelist.CapsuleListViewModel viewModel = this.viewModel;

        // The view model is copied once and only that local is tested, so a reset goes to the
        // model bound at that moment; the index argument is never read.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.reset();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
