/*
 * Fills a clickable summary row from a ValueDataItem whose value is a CapsuleInfo. The vendor goes
 * to the title, the version to the subtitle, and the update time, formatted as an activity date,
 * to the amount view. setTransaction stores the item in viewModel, marks bit 0x1 and requests a
 * rebind. executeBindings reads the capsule, converts and formats the time, and shows the title
 * and subtitle only when the version is non-empty. The row's click listener is set on a full
 * invalidation (bit 0x2), and a tap calls the item's callback with "RUN".
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.click.ViewClickListener;
import com.samsung.android.bixby.assistanthome.util.DateFormatUtils;
import com.samsung.android.bixby.assistanthome.widget.ValueDataItem;
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleInfo;

public class TransactionSummaryBinding extends TransactionViewBinding implements ViewClickListener.ViewClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final View.OnClickListener mCallback;
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public TransactionSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // Four bound views: index 0 is the root LinearLayout and indices 1 to 3 are TextViews. The
        // superclass receives indices 2, 1 and 3 in that order, and amount, subtitle and title
        // come from that call.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TransactionSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
        );
        this.amount.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.samsung.android.bixby.assistanthome.BR.model == variableId) {
            // Only BR.model is accepted. The value must be a TransactionItem or null.
            setTransaction((com.samsung.android.bixby.assistanthome.marketplace.transaction.TransactionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTransaction(com.samsung.android.bixby.assistanthome.marketplace.transaction.TransactionItem Transaction) {
        this.viewModel = Transaction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.samsung.android.bixby.assistanthome.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setTransaction during this pass marks the
            // next one.
            mDirtyFlags = 0;
        }
        java.lang.String item$capsuleVersion = null;
        java.lang.String item$capsuleVendor = null;
        boolean textNonEmpty = false;
        java.lang.String textTime = null;
        long textTimeLong = 0l;
        ValueDataItem item = this.viewModel;
        CapsuleInfo item$capsule = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // getValue must return a CapsuleInfo or null, as the cast requires. With no item
                // or no capsule, the vendor and version stay null and the time stays 0.
                if (item != null) {
                    // read item.getValue()
                    item$capsule = (CapsuleInfo) item.getValue();
                }


                if (item$capsule != null) {
                    // read item.capsule.getUpdatedAt()
                    textTimeLong = item$capsule.getUpdatedAt();
                    // read item.capsule.getVendor()
                    item$capsuleVendor = item$capsule.getVendor();
                    // read item.capsule.getVersion()
                    item$capsuleVersion = item$capsule.getVersion();
                }

                // seconds to milliseconds
                textTimeLong = textTimeLong * 1000;
                // read TextUtils.isEmpty(item.capsule.getVersion()) ? false : true
                textNonEmpty = android.text.TextUtils.isEmpty(item$capsuleVersion) ? false : true;

                // The time was multiplied by 1000 just above, so an updatedAt of 90 is formatted
                // as 90000 ms. A missing capsule still formats time 0 with the root view's
                // context.
                textTime = DateFormatUtils.formatDate(getRoot().getContext(), textTimeLong,
                        DateFormatUtils.DateFormatType.ACTIVITY);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, textTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, item$capsuleVersion);
            // Title and subtitle both follow the version: an empty or null version hides the
            // vendor too, even when the vendor is set.
            com.samsung.android.bixby.assistanthome.widget.BindingAdapters.setVisibleIf(this.subtitle, textNonEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, item$capsuleVendor);
            com.samsung.android.bixby.assistanthome.widget.BindingAdapters.setVisibleIf(this.title, textNonEmpty);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Set once per full invalidation; the listener reads viewModel at tap time, so later
            // items need no new listener.
            this.mboundView0.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        ValueDataItem viewModel = this.viewModel;
        // viewModel is read once into a local before the null check; with no item the tap is
        // ignored.
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {




            viewModel.invokeCallback("RUN", getRoot().getContext());
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
