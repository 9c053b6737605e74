/*
 * Binds a hints screen view model to a list of hint items, an empty-state container, a no-network
 * container and an included error layout with a button. setHints stores the view model.
 * executeBindings then registers the view model's LiveData objects, so that each later value
 * change sets a dirty bit through onFieldChange and schedules another pass. Each view is updated
 * only when one of the bits it depends on is set. mDirtyFlags is shared between the setters, the
 * LiveData callbacks and the binding pass under the object lock.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.hints.HintsViewModel;
import com.samsung.android.bixby.assistanthome.widget.AssiHomeNoItemContainer;
import com.samsung.android.bixby.assistanthome.widget.BindingAdapters;
import com.samsung.android.bixby.assistanthome.widget.DefaultRecyclerView;
import com.samsung.android.bixby.assistanthome.widget.IdWidgetItem;

import java.util.List;

public class HintsBinding extends AssiHomeHintsBinding {
    /**
     * Six slots: 0 root, 1 recycler, 2 no-hints container, 3 no-network container, 4 included
     * error layout, 5 app bar.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    private final CoordinatorLayout mRoot;
    /**
     * Bits: 1 error layout changed, 2 local field 1, 4 local field 2, 8 local field 3, 16 view
     * model set, 32 full invalidation. The -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public HintsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_ID_MAP));
    }

    /**
     * Only BR._all marks the binding dirty; any other field id is ignored and reported as
     * unhandled.
     */
    private boolean onChangeIncludeLayout(ButtonBinding errorState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItemsLiveData(LiveData<List<IdWidgetItem>> itemsData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 2 is registered in executeBindings with the show-error LiveData, so its changes
     * set bit 4.
     */
    private boolean onChangeLoadingLiveData(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * The result is read straight from the view model rather than from registered values. For
     * example, loading false with an empty list gives true, while loading true or a null list
     * gives false.
     */
    private static Boolean showNoHints(HintsViewModel viewModel) {
        if (viewModel == null) {
            return false;
        }
        LiveData<Boolean> loadingData = viewModel.getLoading();
        LiveData<List<IdWidgetItem>> hintsData = viewModel.getHints();
        boolean isLoading = loadingData != null && Boolean.TRUE.equals(loadingData.getValue());
        List<IdWidgetItem> list = hintsData != null ? hintsData.getValue() : null;
        return !isLoading && list != null && list.isEmpty();
    }

    /**
     * Local field 3 is registered in executeBindings with the loading LiveData, so its changes set
     * bit 8.
     */
    private boolean onChangeEmptyLiveData(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HintsViewModel viewModel = this.hints;
        Boolean loading = null;
        List<IdWidgetItem> items = null;
        Boolean showError;
        // 62 is 2|4|8|16|32. With only bit 1 set, no LiveData is read and only the error layout is
        // rebound at the end.
        if ((62L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 50L) != 0L) {
                LiveData<List<IdWidgetItem>> hintsData;
                if (viewModel != null) {
                    hintsData = viewModel.getHints();
                } else {
                    hintsData = null;
                }

                // Points local field 1 at the current view model's hints LiveData, so later
                // changes to its value set bit 2.
                this.updateLiveDataRegistration(1, hintsData);
                if (hintsData != null) {
                    items = hintsData.getValue();
                } else {
                    items = null;
                }
            } else {
                items = null;
            }

            // 52 is 4|16|32: the show-error value changed, or the view model was set, or
            // everything was invalidated.
            if ((dirtyFlags & 52L) != 0L) {
                LiveData<Boolean> showErrorData;
                if (viewModel != null) {
                    showErrorData = viewModel.getShowError();
                } else {
                    showErrorData = null;
                }

                this.updateLiveDataRegistration(2, showErrorData);
                if (showErrorData != null) {
                    showError = showErrorData.getValue();
                } else {
                    showError = null;
                }
            } else {
                showError = null;
            }

            // 56 is 8|16|32: the loading value changed, or the view model was set, or everything
            // was invalidated.
            if ((dirtyFlags & 56L) != 0L) {
                LiveData<Boolean> loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.getLoading();
                } else {
                    loadingData = null;
                }

                this.updateLiveDataRegistration(3, loadingData);
                if (loadingData != null) {
                    loading = loadingData.getValue();
                }
            }
        } else {
            loading = null;
            showError = null;
        }

        if ((50L & dirtyFlags) != 0L) {
            BindingAdapters.submitItems(this.recyclerView, items);
        }

        if ((56L & dirtyFlags) != 0L) {
            // The list is hidden while loading is true.
            BindingAdapters.setHiddenIfTrue(this.recyclerView, loading);
        }

        // 58 = 2|8|16|32. The no-hints message depends on both the items and the loading state.
        if ((58L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibleIfTrue(this.noHintsContainer, showNoHints(viewModel));
        }

        if ((52L & dirtyFlags) != 0L) {
            // The no-network container is visible only while show-error is true.
            BindingAdapters.setVisibleIfTrue(this.noNetworkContainer, showError);
        }

        // The included error layout runs its own pending bindings after this binding's views are
        // updated.
        executeBindingsOn(this.errorState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.errorState.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 32 satisfies every mask in executeBindings, so the next pass re-reads all
            // LiveData and re-registers it.
            this.mDirtyFlags = 32L;
        }

        this.errorState.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    } else {
                        return this.onChangeEmptyLiveData((LiveData)object, fieldId);
                    }
                } else {
                    return this.onChangeLoadingLiveData((LiveData)object, fieldId);
                }
            } else {
                return this.onChangeItemsLiveData((LiveData)object, fieldId);
            }
        } else {
            return this.onChangeIncludeLayout((ButtonBinding)object, fieldId);
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.errorState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (BR.hints == variableId) {
            this.setHints((HintsViewModel)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setHints(HintsViewModel hints) {
        this.hints = hints;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(BR.hints);
        super.requestRebind();
    }

    private HintsBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // localFieldCount is 4, matching the field ids handled by onFieldChange; the views come
        // from the slot numbers listed at the top of the class.
        super(bindingComponent, root, 4, (CommonExtendedAppBar)views[5], (DefaultRecyclerView)views[1], (ButtonBinding)views[4], (AssiHomeNoItemContainer)views[2], (AssiHomeNoItemContainer)views[3]);
        this.recyclerView.setTag((Object)null);
        this.mRoot = (CoordinatorLayout)views[0];
        this.mRoot.setTag((Object)null);
        this.setContainedBinding(this.errorState);
        this.noHintsContainer.setTag((Object)null);
        this.noNetworkContainer.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // The view in slot 2 hosts the no-network include, which is bound into slot 4; the app bar
        // is found by resource id and placed in slot 5.
        INCLUDES.setIncludes(2, new String[]{"assi_home_marketplace_no_network_layout"}, new int[]{4}, new int[]{LayoutIds.assi_home_marketplace_no_network_layout});
        VIEW_ID_MAP.put(AssistantHomeResources.hints_app_bar, 5);
    }
}
