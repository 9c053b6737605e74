/*
 * Supplies the labs list screen's views to the QuickCommandBinding base and binds no data itself.
 * The root coordinator is found by its tag, and the other six views are found by resource id
 * through sViewsWithIds. The dirty flag exists only so hasPendingBindings reports the first pass,
 * and that pass does nothing but clear the flag.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.assistanthome.R;
import com.samsung.android.bixby.assistanthome.labs.widget.LabsBannerView;
import com.samsung.android.bixby.assistanthome.quickcommand.widget.QuickCommandRecyclerView;

public class LabsListBinding extends QuickCommandBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each resource id maps to its slot in the bindings array. Slot 0 is the root, so the
        // indexes run from 1 to 6 and mapBindings is sized 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labs_list_app_bar, 1);
        sViewsWithIds.put(R.id.labs_banner_view, 2);
        sViewsWithIds.put(R.id.labs_list_description_1, 3);
        sViewsWithIds.put(R.id.labs_list_recyclerview, 4);
        sViewsWithIds.put(R.id.labs_list_description_2, 5);
        sViewsWithIds.put(R.id.labs_list_description_3, 6);
    }

    // views
    @NonNull
    private final CoordinatorLayout mCoordinator;
    // runtime
    private long mDirtyFlags = -1L;

    public LabsListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // With nothing to write, a pass only clears the pending bit.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This reports true for every id and keeps no value.
        boolean variableSet = true;
        return variableSet;
    }

    private LabsListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The base constructor takes the views in a different order from their slots: the banner
        // from 2, the app bar from 1, the descriptions from 3, 5 and 6, then the recycler view
        // from 4.
        super(bindingComponent, root, 0
                , (LabsBannerView) bindings[2]
                , (CommonExtendedAppBar) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (QuickCommandRecyclerView) bindings[4]);
        this.mCoordinator = (CoordinatorLayout) bindings[0];
        // Only the root needs its tag cleared, because the other views were located by id rather
        // than by tag.
        this.mCoordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
