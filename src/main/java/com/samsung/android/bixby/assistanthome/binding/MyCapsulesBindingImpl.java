/*
 * Binds a MyCapsulesViewModel and two click handlers to a screen that shows either the capsule
 * list or a no-item container with an included guide-and-button layout. Both the capsules LiveData
 * and the viewState LiveData are observed through slots 0 and 1, so their changes return through
 * onFieldChange as dirty bits 0x1 and 0x2. The setters use 0x4, 0x8 and 0x10, and 0x20 means a
 * full rebind. executeBindings derives extra branch bits from the view state, such as whether it
 * is DEVICE_GUIDE or NO_NETWORK. From those it picks the visible container, the primary and
 * secondary texts and which handler the button gets, then runs the included binding's pending work
 * in the same pass.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.R;
import com.samsung.android.bixby.assistanthome.marketplace.main.widget.CapsuleRecyclerView;
import com.samsung.android.bixby.assistanthome.marketplace.mycapsules.MyCapsulesViewModel;
import com.samsung.android.bixby.assistanthome.widget.AssiHomeNoItemContainer;
import com.samsung.android.bixby.assistanthome.widget.BindingAdapters;
import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.discovery.CapsuleSummary;

import java.util.List;

public class MyCapsulesBindingImpl extends MyCapsulesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
	
    @Nullable
    private static final SparseIntArray sViewsWithIds;

	static {
        // Five slots in total. Slot 2 (the no-item container) includes
        // assi_home_guide_and_button_layout, whose binding lands in slot 3, and the app bar id
        // maps to slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2 /* index */, new String[]{"assi_home_guide_and_button_layout"}, new int[]{3}, new int[]{R.layout.assi_home_guide_and_button_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.assi_home_my_capsules_app_bar, 4);
	}

	private long mDirtyFlags = -1L;
    @NonNull
    private final CoordinatorLayout mRoot;
    /**
     * The included child binding. It has to receive the lifecycle owner, invalidation and
     * execution from this parent, which the overrides below do.
     */
    @NonNull
    private final ActionButtonBinding guideAndButtonLayout;
    public MyCapsulesBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

    private MyCapsulesBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// Two local observable fields: slot 0 for the capsules LiveData and slot 1 for the
		// viewState LiveData.
		super(bindingComponent, root, 2
            , (CommonExtendedAppBar) bindings[4]
            , (AssiHomeNoItemContainer) bindings[2]
            , (CapsuleRecyclerView) bindings[1]
        );
        this.noItemContainer.setTag(null);
        this.capsuleList.setTag(null);
        this.mRoot = (CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        this.guideAndButtonLayout = (ActionButtonBinding) bindings[3];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.guideAndButtonLayout);
        setRootTag(root);
        this.invalidateAll();
	}

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                // The case numbers match the slots passed to updateLiveDataRegistration in
                // executeBindings.
                return this.onChangeViewModelItems((LiveData<List<DataItem<CapsuleSummary>>>) object, fieldId);
            case 1:
                return this.onChangeViewModelState((LiveData<MyCapsulesViewModel.MyCapsulesViewState>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included binding gets the same owner so any LiveData it observes follows the same
        // lifecycle.
        this.guideAndButtonLayout.setLifecycleOwner(owner);
    }

    private boolean onChangeViewModelItems(final LiveData<List<DataItem<CapsuleSummary>>> data, final int fieldId) {
		// Only a BR._all notification, which is how a LiveData value change arrives, marks the
		// list dirty. Any other field id returns false without setting a bit.
		if (fieldId == BR._all) {
			synchronized (this) {
                this.mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

    private boolean onChangeViewModelState(final LiveData<MyCapsulesViewModel.MyCapsulesViewState> data, final int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
                this.mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

    @Override
    public boolean hasPendingBindings() {
		synchronized (this) {
            if (this.mDirtyFlags != 0) {
				return true;
			}
		}
        // Work queued in the included binding also counts as pending.
        if (this.guideAndButtonLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

    @Override
    public void invalidateAll() {
		synchronized (this) {
            // 32 is bit 0x20, which lies inside every mask in executeBindings, so a full
            // invalidation recomputes everything.
            this.mDirtyFlags = 32;
		}
        this.guideAndButtonLayout.invalidateAll();
        this.requestRebind();
	}

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
		boolean variableSet = true;
		if (BR.clickHandler == variableId) {
            this.setClickHandler((View.OnClickListener) variable);
		}
		else if (BR.retryHandler == variableId) {
            this.setRetryHandler((View.OnClickListener) variable);
		}
		else if (BR.viewModel == variableId) {
            this.setViewModel((MyCapsulesViewModel) variable);
		}
		else  {
			variableSet = false;
		}
		return variableSet;
	}

    @Override
    public void setClickHandler(@Nullable final View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
		synchronized (this) {
            this.mDirtyFlags |= 0x4L;
		}
        this.notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
	}

    @Override
    public void setRetryHandler(@Nullable final View.OnClickListener retryHandler) {
        this.retryHandler = retryHandler;
		synchronized (this) {
            this.mDirtyFlags |= 0x8L;
		}
        this.notifyPropertyChanged(BR.retryHandler);
        super.requestRebind();
	}

    @Override
    public void setViewModel(@Nullable final MyCapsulesViewModel viewModel) {
        this.viewModel = viewModel;
		synchronized (this) {
            this.mDirtyFlags |= 0x10L;
		}
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
	}

    @Override
    protected void executeBindings() {
		long dirtyFlags = 0;
        List<DataItem<CapsuleSummary>> items = null;
        MyCapsulesViewModel.MyCapsulesViewState viewModelStateGetValue = null;
        boolean viewModelStateNotCapsules = false;
        boolean viewModelStateEqualsCapsules = false;
        String guideAndButtonLayoutPrimaryText = null;
        boolean viewModelStateEqualsNoNetwork = false;
        int viewModelStateEqualsDeviceGuide = 0;
        String guideAndButtonLayoutSecondaryText = null;
		synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
		}
        View.OnClickListener clickHandler = this.clickHandler;
        View.OnClickListener retryHandler = this.retryHandler;
        MyCapsulesViewModel viewModel = this.viewModel;
		// 0x3f covers all six input bits. 0x31 is capsules, view model or full; 0x3e is state,
		// either handler, view model or full; 0x32 is state, view model or full.
		if ((dirtyFlags & (0x3fL)) != 0) {
			if ((dirtyFlags & 0x31L) != 0) {
				// read viewModel.capsules
                LiveData<List<DataItem<CapsuleSummary>>> viewModelItems = viewModel != null ? viewModel.getCapsules() : null;
                // Registration repeats on each pass so that the LiveData of a newly set view model
                // is the one observed in slot 0.
                this.updateLiveDataRegistration(0, viewModelItems);
				if (viewModelItems != null) {
					// read viewModel.capsules.value
                    items = viewModelItems.getValue();
				}
			}
			if ((dirtyFlags & 0x3eL) != 0) {
				// read viewModel.viewState
                LiveData<MyCapsulesViewModel.MyCapsulesViewState> viewModelState = viewModel != null ? viewModel.getViewState() : null;
                this.updateLiveDataRegistration(1, viewModelState);
				if (viewModelState != null) {
					// read viewModel.viewState.value
                    viewModelStateGetValue = viewModelState.getValue();
				}

				// Handler-only changes (0x4 or 0x8) skip this, because texts and visibility do not
				// depend on the handlers.
				if ((dirtyFlags & 0x32L) != 0) {
					// read viewModel.viewState.value != CAPSULES and == CAPSULES
                    viewModelStateNotCapsules = viewModelStateGetValue != MyCapsulesViewModel.MyCapsulesViewState.CAPSULES;
                    viewModelStateEqualsCapsules = viewModelStateGetValue == MyCapsulesViewModel.MyCapsulesViewState.CAPSULES;
					// read viewModel.viewState.value.messageLocalization.apply(getContext())
                    Function<Context, String> viewModelStateMessageProvider = viewModelStateGetValue != null ? viewModelStateGetValue.getMessageLocalization() : null;
                    // The primary text comes from the state's localization function applied to the
                    // root context. It is null when the state or the function is null.
                    guideAndButtonLayoutPrimaryText = viewModelStateMessageProvider != null ? viewModelStateMessageProvider.apply(getRoot().getContext()) : null;
				}
				// read viewModel.viewState.value == DEVICE_GUIDE
                viewModelStateEqualsDeviceGuide = (viewModelStateGetValue == MyCapsulesViewModel.MyCapsulesViewState.DEVICE_GUIDE) ? 1 : 0;

				if ((dirtyFlags & 0x3eL) != 0) {
                    // 0x80 marks DEVICE_GUIDE and 0x40 marks any other state. 0x40 later decides
                    // whether the retry handler survives.
                    dirtyFlags |= viewModelStateEqualsDeviceGuide != 0 ? 0x80L : 0x40L;
				}
				if ((dirtyFlags & 0x32L) != 0) {
                    // 0x200 and 0x100 mirror the DEVICE_GUIDE test for the text pass. 0x100 later
                    // gates the retry text.
                    dirtyFlags |= viewModelStateEqualsDeviceGuide != 0 ? 0x200L : 0x100L;
				}
			}
		}
		// 0x140 is set only when the state is not DEVICE_GUIDE, so only then is the NO_NETWORK
		// comparison needed.
		if ((dirtyFlags & 0x140L) != 0) {
			// read viewModel.viewState.value == NO_NETWORK
            viewModelStateEqualsNoNetwork = viewModelStateGetValue == MyCapsulesViewModel.MyCapsulesViewState.NO_NETWORK;
			if ((dirtyFlags & 0x40L) != 0) {
                dirtyFlags |= viewModelStateEqualsNoNetwork ? 0x800L : 0x400L;
			}
			if ((dirtyFlags & 0x100L) != 0) {
                dirtyFlags |= viewModelStateEqualsNoNetwork ? 0x2000L : 0x1000L;
			}
            // The retry label is chosen only on the text pass (0x100) with state NO_NETWORK;
            // otherwise this gives null.
            guideAndButtonLayoutSecondaryText = ((dirtyFlags & 0x100L) != 0 && viewModelStateEqualsNoNetwork)
                ? getRoot().getResources().getString(R.string.assi_home_no_network_retry)
                : null;
		}
        // Overall the secondary text is the settings label for DEVICE_GUIDE, the retry label for
        // NO_NETWORK and null for any other state.
        if ((dirtyFlags & 0x32L) != 0) {
			// read viewModel.viewState.value == DEVICE_GUIDE ? R.string.assi_home_button_go_to_settings : retry text
            if (viewModelStateEqualsDeviceGuide != 0) {
                guideAndButtonLayoutSecondaryText = getRoot().getResources().getString(R.string.assi_home_button_go_to_settings);
            }
        } else {
            guideAndButtonLayoutSecondaryText = null;
        }
        // The retry handler is kept only when the state is not DEVICE_GUIDE and is NO_NETWORK.
        if ((dirtyFlags & 0x40L) == 0 || !viewModelStateEqualsNoNetwork) {
            retryHandler = null;
        }
		// For example, with state NO_NETWORK and only the view model set (0x10), 0x40 and 0x100
		// are raised. The button then gets retryHandler and the retry label, while DEVICE_GUIDE
		// keeps clickHandler and any third state gets null.
		if ((dirtyFlags & 0x3eL) != 0) {
			// read viewModel.viewState.value == DEVICE_GUIDE ? clickHandler : retryHandler
            if (viewModelStateEqualsDeviceGuide == 0) {
                clickHandler = retryHandler;
            }
		} else {
            clickHandler = null;
        }
		if ((dirtyFlags & 0x32L) != 0) {
            // Exactly one of the two is visible for a given state, because the flags are
            // complements of the CAPSULES test.
            BindingAdapters.setVisibleIf(this.noItemContainer, viewModelStateNotCapsules);
            BindingAdapters.setVisibleIf(this.capsuleList, viewModelStateEqualsCapsules);
            this.guideAndButtonLayout.setPrimaryText(guideAndButtonLayoutPrimaryText);
            this.guideAndButtonLayout.setSecondaryText(guideAndButtonLayoutSecondaryText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The list gets null when there is no view model or the LiveData has no value yet.
            this.capsuleList.setItems(items);
		}
        if ((dirtyFlags & 0x3eL) != 0) {
            // The handler is reapplied whenever the state, either handler or the view model
            // changes, because the choice depends on all of them.
            this.guideAndButtonLayout.setClickListener(clickHandler);
		}
        // Flushes the included binding now, so the texts and listener set above reach its views in
        // this same pass.
        ViewDataBinding.executeBindingsOn(this.guideAndButtonLayout);
	}
}
