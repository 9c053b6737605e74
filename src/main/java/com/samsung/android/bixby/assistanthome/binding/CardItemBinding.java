/*
 * Binds one notice card. A DataItem holding a NoticeItem supplies the title, a date subtitle from
 * its start time, and whether an image and a badge are shown. Taps on the card's root go to the
 * item's "CONTENT" callback. setViewModel and invalidateAll set bits in mDirtyFlags and request a
 * rebind, and executeBindings later takes and clears those bits under the lock before writing the
 * five views. Bit 1 means the model changed and bit 2 means a full refresh; the click listener is
 * attached only on bit 2.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.click.ViewClickListener;
import com.samsung.android.bixby.assistanthome.widget.BindingAdapters;
import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;
import com.samsung.android.bixby.notice.NoticeItem;

public class CardItemBinding extends ItemStateBinding implements ViewClickListener.ViewClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final ImageView mImage;
    @NonNull
    private final TextView mTitle;
    @NonNull
    private final TextView mSubtitle;
    @NonNull
    private final TextView mBadge;
    // listeners
    @NonNull
    private final View.OnClickListener mClickListener;
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * The count 5 sizes the bindings array for the root layout and its four child views, which the
     * private constructor reads at indexes 0 to 4.
     */
    public CardItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen together under the lock, so a setViewModel call racing with
        // this pass leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        DataItem<NoticeItem> viewModel = this.itemState;
        long viewModelDataStartTime = 0;
        int viewModelDataIsImportantViewGONEViewVISIBLE = 0;
        int viewModelDataIsNewViewGONEViewVISIBLE = 0;
        boolean viewModelDataIsNew = false;
        boolean viewModelDataIsImportant = false;
        String viewModelDataTitle = null;
        NoticeItem viewModelData = null;
        // Bit 1 or bit 2 means the model or everything changed. With a null model or null data the
        // defaults stand: the title is set to null, the badge and image get 8, and 0 is passed as
        // the start time.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                viewModelData = viewModel.getData();
            }
            if (viewModelData != null) {
                viewModelDataStartTime = viewModelData.getStartTime();
                viewModelDataTitle = viewModelData.getTitle();
                viewModelDataIsNew = viewModelData.isNew();
                viewModelDataIsImportant = viewModelData.isImportant();
            }
            if ((dirtyFlags & 3) != 0) {
                if (viewModelDataIsNew) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (viewModelDataIsImportant) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE. For a notice that is new but not important,
            // the badge gets 0 and shows, while the image gets 8 and is removed from layout.
            viewModelDataIsNewViewGONEViewVISIBLE = viewModelDataIsNew ? 0 : 8;
            viewModelDataIsImportantViewGONEViewVISIBLE = viewModelDataIsImportant ? 0 : 8;
        }

        // Only invalidateAll sets bit 2, so the listener is attached on the first pass after
        // construction and not on each model change.
        if ((dirtyFlags & 2) != 0) {
            this.mRoot.setOnClickListener(mClickListener);
        }

        if ((dirtyFlags & 3) != 0) {
            this.mImage.setVisibility(viewModelDataIsImportantViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mTitle, viewModelDataTitle);
            BindingAdapters.setDateText(this.mSubtitle, viewModelDataStartTime);
            this.mBadge.setVisibility(viewModelDataIsNewViewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit, including the -1 the field starts with, means a pass is still owed.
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
            // This assigns rather than ORs. The value 2 alone passes both the & 3 test and the & 2
            // test in executeBindings, so the next pass redoes every view and the listener.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // With no item bound the tap is ignored; otherwise the "CONTENT" callback receives the
        // root view's context.
        WidgetItem widgetItem = this.itemState;
        boolean itemStateNotNull = (widgetItem != null);
        if (itemStateNotNull) {
            widgetItem.invokeCallback("CONTENT", getRoot().getContext());
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the model variable is accepted, and a false return tells the caller that any other
        // id was not consumed.
        if (BR.model == variableId) {
            setViewModel((DataItem<NoticeItem>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DataItem<NoticeItem> viewModel) {
        // The item is stored before the bit is set so the rebind that follows reads the new value.
        this.itemState = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    private CardItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each view's tag is cleared after lookup because the binding tags in the layout are
        // needed only to find the views.
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mImage = (ImageView) bindings[1];
        this.mImage.setTag(null);
        this.mTitle = (TextView) bindings[2];
        this.mTitle.setTag(null);
        this.mSubtitle = (TextView) bindings[3];
        this.mSubtitle.setTag(null);
        this.mBadge = (TextView) bindings[4];
        this.mBadge.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ViewClickListener(this, 1);
        // This runs last because the pass it requests reads every view and the click listener
        // assigned above.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
