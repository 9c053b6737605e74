/*
 * Writes the string inside a DataItem<String> into a single TextView that is also the layout root.
 * The DataItem is kept in the PlainTextStateBinding base as textState. setViewModel sets bit 1 and
 * invalidateAll sets bit 2, and each requests a rebind. executeBindings clears the flags under the
 * lock and sets the text when either bit was pending.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.widget.DataItem;

public class TextItemBinding extends PlainTextStateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView mTextView;
    // runtime
    private long mDirtyFlags = -1L;

    public TextItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 1 because the TextView is the only bound view, at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        DataItem<String> viewModel = this.textState;
        String viewModelData = null;
        // A null model leaves the value null, and null is still passed to setText, so the view
        // does not keep an earlier item's text.
        if ((dirtyFlags & 3) != 0) {
            // read viewModel.data
            if (viewModel != null) {
                viewModelData = viewModel.getData();
            }
        }

        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mTextView, viewModelData);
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
            // The value 2 alone passes the & 3 test, so a full invalidation still rewrites the
            // text.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only model is accepted; any other id returns false.
        if (BR.model == variableId) {
            setViewModel((DataItem<String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DataItem<String> viewModel) {
        // The item is stored before the dirty bit is set so the pending pass reads it.
        this.textState = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    private TextItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mTextView = (TextView) bindings[0];
        this.mTextView.setTag(null);
        setRootTag(root);
        // This runs after mTextView is assigned because the pass it requests writes to that view.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
