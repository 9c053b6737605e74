/*
 * Binds the notices screen to a NoticeListViewModel. The view model's loading-state and notices
 * LiveData drive the progress bar and the notice list, while an included no-network layout is held
 * as a nested ButtonBinding. mapBindings finds 8 views: the include sits inside the FrameLayout at
 * index 1, and the toolbar, container and empty layout are located by id. Each LiveData is
 * observed through updateLiveDataRegistration, so an emitted value arrives in onFieldChange, sets
 * its dirty bit and schedules a pass. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to the included binding as well.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode;
import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.notices.NoticeListViewModel;
import com.samsung.android.bixby.assistanthome.notices.NoticeRecyclerView;
import com.samsung.android.bixby.assistanthome.widget.BindingAdapters;
import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.notice.NoticeItem;

import java.util.List;

public class NoticeListBindingImpl extends NoticesBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Index 1 (the FrameLayout) includes the no-network layout, and its binding is placed at
        // index 4.
        sIncludes.setIncludes(1, new String[]{"assi_home_marketplace_no_network_layout"}, new int[]{4}, new int[]{LayoutIds.assi_home_marketplace_no_network_layout});
        sViewsWithIds = new SparseIntArray();
        // Views found by id: the action bar at 5, the notice container at 6 and the no-item layout
        // at 7.
        sViewsWithIds.put(com.samsung.android.bixby.assistanthome.AssistantHomeResources.assi_home_notice_action_bar, 5);
        sViewsWithIds.put(com.samsung.android.bixby.assistanthome.AssistantHomeResources.assi_home_notice_container, 6);
        sViewsWithIds.put(com.samsung.android.bixby.assistanthome.AssistantHomeResources.assi_home_notice_no_item_layout, 7);
    }

    /**
     * Bits: 1 loading state, 2 notices, 4 included button, 8 view model, 16 full invalidation.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public NoticeListBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NoticeListBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A local field count of 3 gives slots 0 and 1 to the two LiveData and slot 2 to the
        // included binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 3, (ButtonBinding) bindings[4], (Toolbar) bindings[5], (RelativeLayout) bindings[6], (FrameLayout) bindings[1],
                (NoticeRecyclerView) bindings[2], (ProgressBar) bindings[3], (LinearLayout) bindings[7]);
        // Registers the include as a child, so its changes and invalidations are tied to this
        // binding.
        setContainedBinding(this.toolbarLayout);
        this.container.setTag(null);
        this.noticeList.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16;
        }
        // The child is invalidated too, so a full rebind also redraws the included layout.
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding counts as pending here even when this binding's
        // own flags are clear.
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((NoticeListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeNotices((LiveData<List<DataItem<NoticeItem>>>) object, fieldId);
            case 2 :
                return onChangeButton((ButtonBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner to observe its LiveData, so the owner is
        // passed on.
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeLoadingState(final LiveData<Boolean> loadingState, final int fieldId) {
        // Only a whole-object change (BR._all) marks the loading bit; any other field id is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNotices(final LiveData<List<DataItem<NoticeItem>>> notices, final int fieldId) {
        // Same rule as for the loading state, but on bit 2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change to the included binding sets bit 4, which no mask in executeBindings tests, so it
     * only schedules a pass whose work is the executeBindingsOn call at the end.
     */
    private boolean onChangeButton(final ButtonBinding button, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        List<DataItem<NoticeItem>> noticesItems = null;
        Boolean loadingStateValue = null;
        LiveData<Boolean> loadingState = null;
        LiveData<List<DataItem<NoticeItem>>> notices = null;
        final NoticeListViewModel viewModel = this.noticeItem;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 27 is 16+8+2+1; 25 (16+8+1) selects the loading path and 26 (16+8+2) the notices path.
        // Example: the loading LiveData emits, the flags become 1, so 1 & 25 re-reads the loading
        // value and updates the progress bar while 1 & 26 is zero and the list is untouched.
        if ((dirtyFlags & 27L) != 0) {
            if ((dirtyFlags & 25L) != 0) {
                if (viewModel != null) {
                    loadingState = viewModel.getLoadingState();
                }
                // Observes the current LiveData under slot 0; if a different one was registered
                // before it is dropped, and null leaves nothing observed.
                updateLiveDataRegistration(0, loadingState);
                loadingStateValue = loadingState != null ? loadingState.getValue() : null;
            }
            if ((dirtyFlags & 26L) != 0) {
                if (viewModel != null) {
                    notices = viewModel.getNotices();
                }
                updateLiveDataRegistration(1, notices);
                // The list receives null when there is no view model or the LiveData holds no
                // value yet.
                noticesItems = notices != null ? notices.getValue() : null;
            }
        }
        if ((dirtyFlags & 26L) != 0) {
            this.noticeList.setItems(noticesItems);
        }
        // Set only on the first binding after invalidateAll()
        if ((dirtyFlags & 16L) != 0) {
            this.noticeList.setRoundedCorner(AccessibilityMode.AppBarMode.All);
        }
        if ((dirtyFlags & 25L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.progressBar, loadingStateValue);
        }
        // Runs the included binding's pending pass every time, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
    }

    public void setViewModel(NoticeListViewModel viewModel) {
        this.noticeItem = viewModel;
        synchronized (this) {
            // Bit 8 is in both the loading and notices masks, so a new view model re-fetches and
            // re-registers both LiveData.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
