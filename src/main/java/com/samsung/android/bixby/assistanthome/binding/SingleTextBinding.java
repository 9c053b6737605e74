/*
 * Shows the data of a DataItem<String> in a TextView that is also the layout's root. setMessage
 * sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears both bits under
 * the lock and sets the text when either is present.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.widget.DataItem;

public class SingleTextBinding extends TextBindingBase {
    private long dirtyFlags;
    private final TextView messageText;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public SingleTextBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        DataItem<String> item;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        item = text;
        String itemGetData;

        itemGetData = null;
        // A null item sets null text, so the view is emptied instead of keeping an old message.
        if ((dirtyFlags & 0x3) != 0 && item != null) {
            itemGetData = item.getData();
        }

        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(messageText, itemGetData);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.model != variableId) {
            return false;
        }

        // The DataItem<String> cast is unchecked, so the element type is not verified here.
        setMessage((DataItem<String>) variable);
        return true;
    }

    public void setMessage(DataItem<String> text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x2 falls inside the 0x3 test, so a full rebind resets
            // the text.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    private SingleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        dirtyFlags = -1;
        // Only one view is mapped, and it is the root itself.
        this.messageText = (TextView) bindings[0];
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

}
