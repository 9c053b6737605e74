/*
 * Binds the preferred-capsule list screen to a PreferredCapsuleViewModel and a SelectionListener
 * presenter. The view model's items and state LiveData are observed through local field slots 0
 * and 1. Their changes set dirty bits 0x1 and 0x2, setViewModel sets 0x4, setPresenter sets 0x8
 * and invalidateAll sets 0x10. executeBindings fetches and re-registers only the LiveData whose
 * masks match, then switches the list, empty container, progress bar and guide container by load
 * state. It also pushes retry text, guide text and the listener into the included guide-and-button
 * binding, then runs that child binding. The child shares this binding's lifecycle owner and is
 * invalidated with it.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.CapsuleBindingAdapters;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.CapsuleItem;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.selection.PreferredCapsuleSelectable;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.viewmodel.LoadState;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.viewmodel.PreferredCapsuleViewModel;
import com.samsung.android.bixby.assistanthome.widget.AssiHomeNoItemContainer;
import com.samsung.android.bixby.assistanthome.widget.BindingAdapters;
import com.samsung.android.bixby.assistanthome.widget.DefaultRecyclerView;

import java.util.List;

public class PreferredCapsuleListBindingImpl extends PreferredCapsuleListBinding {
    private final CoordinatorLayout coordinator;
    private final ProgressBar progressBar;
    private final FrameLayout guideContainer;
    private final GuideAndButtonBinding guideAndButtonBinding;
    // Bind View

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray viewIdMap;

    static {
        // Sized to the 7 binding slots passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        // The view at slot 4, the guide container, includes the guide-and-button layout, and its
        // binding is placed in slot 5.
        INCLUDES.setIncludes(4, new String[]{"assi_home_guide_and_button_layout"}, new int[]{5}, new int[]{LayoutIds.assi_home_guide_and_button_layout});
        viewIdMap = new SparseIntArray();
        // The app bar is found by its id rather than by a tag, and lands in slot 6.
        viewIdMap.put(AssistantHomeResources.assi_home_preferred_capsule_app_bar, 6);
    }

    // End of Bind View
    public PreferredCapsuleListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, viewIdMap));
    }

    private PreferredCapsuleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 2 observable local fields: 0 for the items LiveData and 1 for the state
        // LiveData. The app bar (6), no-item container (2) and recycler view (1) go to the
        // superclass.
        super(bindingComponent, root, 2
                , (CommonExtendedAppBar) bindings[6]
                , (AssiHomeNoItemContainer) bindings[2]
                , (DefaultRecyclerView) bindings[1]);
        // Bind View Init
        this.noItemContainer.setTag(null);
        this.recyclerView.setTag(null);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.guideContainer = (FrameLayout) bindings[4];
        this.guideContainer.setTag(null);
        this.guideAndButtonBinding = (GuideAndButtonBinding) bindings[5];
        // Links the included binding to this parent, so that the child's rebinds are handled
        // through this binding.
        setContainedBinding(this.guideAndButtonBinding);
        // End of Bind View Init

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding also counts as pending here.
        if (this.guideAndButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must match the indexes given to updateLiveDataRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onItemsChanged((LiveData<List<CapsuleItem>>) object, fieldId);
            case 1:
                return onStateChanged((LiveData<LoadState>) object, fieldId);
        }
        return false;
    }


    private boolean onItemsChanged(LiveData<List<CapsuleItem>> items, int fieldId) {
        // LiveData changes arrive as BR._all. Any other field id is ignored and returns false, so
        // no rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onStateChanged(LiveData<LoadState> state, int fieldId) {
        // Same pattern as onItemsChanged, but it marks the state bit 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so that it follows the same lifecycle as this
        // binding.
        this.guideAndButtonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving mid-pass sets bits
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Field Variables
        PreferredCapsuleViewModel viewModel = this.viewModel;
        PreferredCapsuleSelectable.SelectionListener presenter = this.presenter;
        // End of Field variables

        // local fields
        List<CapsuleItem> itemsValue = null;
        LoadState stateValue = null;
        String guideText = null;
        String buttonText = null;
        View.OnClickListener retryListener = null;
        boolean isItemsState = false;
        boolean isLoadingState = false;
        // End of Local Fields

        if ((dirtyFlags & 0x17L) != 0) {
            // 0x15 is items 0x1, viewModel 0x4 and full 0x10.
            if ((dirtyFlags & 0x15L) != 0) {                        // items mask
                LiveData<List<CapsuleItem>> items = null;
                if (viewModel != null) {
                    items = viewModel.getPreferredCapsuleItems();
                }

                // Moves the slot-0 observer to the current LiveData. Passing null drops the old
                // registration.
                updateLiveDataRegistration(0, items);

                if (items != null) {
                    // The value can still be null before the LiveData has emitted, and the null is
                    // passed on to setItems.
                    itemsValue = items.getValue();
                }
            }
            // 0x16 is state 0x2, viewModel 0x4 and full 0x10.
            if ((dirtyFlags & 0x16L) != 0) {                        // state mask
                LiveData<LoadState> state = null;
                if (viewModel != null) {
                    state = viewModel.getState();
                }

                updateLiveDataRegistration(1, state);

                if (state != null) {
                    stateValue = state.getValue();
                }
                // A null state leaves the guide text, button text and retry listener all null.
                if (stateValue != null) {
                    retryListener = stateValue.getRetryListener();
                    buttonText = stateValue.getRetryText(getRoot().getContext());
                    guideText = stateValue.getGuideText(getRoot().getContext());
                }

                // For example, LOADING gives isItemsState false and isLoadingState true. A null or
                // any other state gives false for both.
                isItemsState = stateValue == LoadState.ITEMS;
                isLoadingState = stateValue == LoadState.LOADING;
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {                            // state mask
            // isItemsState drives setHiddenIfTrue on the no-item container and setVisibleIf on the
            // list. isLoadingState drives setVisibleIf on the progress bar and setHiddenIfTrue on
            // the guide container.
            BindingAdapters.setHiddenIfTrue(this.noItemContainer, isItemsState);
            BindingAdapters.setVisibleIf(this.recyclerView, isItemsState);
            BindingAdapters.setVisibleIf(this.progressBar, isLoadingState);
            BindingAdapters.setHiddenIfTrue(this.guideContainer, isLoadingState);

            // These values go only to the child's setters. The child applies them when
            // executeBindingsOn runs at the end of this method.
            this.guideAndButtonBinding.setPrimaryText(guideText);
            this.guideAndButtonBinding.setSecondaryText(buttonText);
            this.guideAndButtonBinding.setClickListener(retryListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {                            // items mask
            CapsuleBindingAdapters.setItems(this.recyclerView, itemsValue);
        }
        // 0x18 is presenter 0x8 and full 0x10, so a new view model does not rebind the presenter.
        if ((dirtyFlags & 0x18L) != 0) {                            // presenter mask
            CapsuleBindingAdapters.setSelectionListener(this.recyclerView, presenter);
        }

        // Runs after the child's setters above, so the child applies this pass's texts and
        // listener in the same frame.
        executeBindingsOn(this.guideAndButtonBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with the full-rebind bit 0x10, which all the masks above include.
            this.dirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so both bindings are recomputed from scratch.
        this.guideAndButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, Object object) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PreferredCapsuleViewModel) object);
        } else if (BR.presenter == variableId) {
            setPresenter((PreferredCapsuleSelectable.SelectionListener) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(PreferredCapsuleSelectable.SelectionListener Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setViewModel(PreferredCapsuleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 is in both the items mask and the state mask, so a new view model re-fetches and
            // re-registers both LiveData.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
