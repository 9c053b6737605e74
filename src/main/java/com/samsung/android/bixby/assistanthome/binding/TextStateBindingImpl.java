/*
 * Shows the String data of a DataItem in the layout's single TextView, which is also its root.
 * Setting the model or invalidating marks the binding dirty and schedules a pass. executeBindings
 * then copies and clears the flags and sets the text, using null when there is no model.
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

public class TextStateBindingImpl extends TextStateBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final TextView textView;

    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        // Both are null because the root TextView is the only view, and mapBindings finds it by
        // its binding tag in slot 0.
        sViewsWithIds = null;
    }

    public TextStateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));

    }

    private TextStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        textView = (TextView) bindings[0];
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidate; setTextState adds 0x1 for a new model.
            dirtyFlags = 2;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            // A value that is not a DataItem fails this cast with ClassCastException.
            setTextState((DataItem<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTextState(DataItem<String> textState) {
        this.textState = textState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock lets a model set during the pass schedule its own pass.
            this.dirtyFlags = 0;
        }
        String textStateTextValue = null;
        DataItem<String> textState = this.textState;


        // Either bit rereads the model, for example 0x2 after invalidateAll or 0x1 after
        // setTextState; a null model leaves the text null.
        if ((dirtyFlags & 0x3L) != 0) {


                // read textState.data

                if (textState != null) {

                    textStateTextValue = textState.getData();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null value leaves the TextView showing empty text.
            TextViewBindingAdapter.setText(this.textView, textStateTextValue);
        }
    }
}
