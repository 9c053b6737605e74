/*
 * Binds a HistoryItem.Utterance2 held by the CommandListItemBinding base into that base's two text
 * views, hiding either view whose text is empty. setCommandItem sets bit 1 and invalidateAll sets
 * bit 2, and both request a rebind. executeBindings takes and clears the bits under the lock
 * before it writes text and visibility.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.conversationhistory.HistoryItem;
import com.samsung.android.bixby.assistanthome.widget.BindingAdapters;

/**
 * Shows the quoted text of a history utterance as the title and its command as the subtitle.
 */
public class ConversationTextBinding extends CommandListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mContainer;
    // runtime
    private long mDirtyFlags = -1L;

    public ConversationTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the container at index 0 plus the title and subtitle at indexes 1 and
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistoryItem.Utterance2 viewModel = commandItem;

        String history = null;
        String quote = null;

        boolean historyVisible = false;
        boolean quoteVisible = false;

        // Either bit refreshes both views, and a null item leaves both strings null.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                history = viewModel.getCommand();
                quote = viewModel.getQuotedText();
            }
            // TextUtils.isEmpty treats null and "" alike. With the command "open camera" and an
            // empty quoted text, setVisibleIf receives true for the subtitle and false for the
            // title.
            historyVisible = !TextUtils.isEmpty(history);
            quoteVisible = !TextUtils.isEmpty(quote);
        }

        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, quote);
            BindingAdapters.setVisibleIf(this.titleView, quoteVisible);
            TextViewBindingAdapter.setText(this.subtitleView, history);
            BindingAdapters.setVisibleIf(this.subtitleView, historyVisible);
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
            // This overwrites any pending bits with 2, which still passes the & 3 test, so the
            // next pass rewrites both views.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only conversationItemId is accepted; any other id returns false.
        if (BR.conversationItemId == variableId) {
            setCommandItem((HistoryItem.Utterance2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCommandItem(@Nullable HistoryItem.Utterance2 commandItem) {
        // The item is stored before the dirty bit is set so the queued pass sees the new value.
        this.commandItem = commandItem;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.conversationItemId);
        super.requestRebind();
    }

    private ConversationTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The base class receives the title and subtitle views, which is why this class reaches
        // them through titleView and subtitleView and keeps only the container itself.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]);
        this.titleView.setTag(null);
        this.mContainer = (ConstraintLayout) bindings[0];
        this.mContainer.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // This runs last so the first pass finds all views assigned.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
