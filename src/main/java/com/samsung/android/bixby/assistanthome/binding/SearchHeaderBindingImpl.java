/*
 * Binds a RecentItem to the search header by handing the item's keywords, remove action and search
 * action to a RecentView. A click on the title sends CLEAR to the item's callback. setSearchState
 * and invalidateAll set dirty bits and schedule a pass. executeBindings takes and clears those
 * bits under the lock, refreshes the RecentView when either bit is set, and attaches the title
 * listener only on a full invalidate.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.click.ViewClickListener;
import com.samsung.android.bixby.assistanthome.marketplace.search.item.RecentItem;
import com.samsung.android.bixby.assistanthome.marketplace.search.widget.RecentView;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;

import java.util.List;
import java.util.function.BiConsumer;

/**
 * Binds RecentItem to the recent-queries view and makes the title clear the state. Bit 0x1 means
 * a new searchState and 0x2 a full invalidate.
 */
public class SearchHeaderBindingImpl extends SearchHeaderBinding implements ViewClickListener.ViewClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;

    private final RecentView recentView;

    private final View.OnClickListener clearClickListener;

    /**
     * The constructor's invalidateAll replaces this -1 with 0x2.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The subheader has an id but no expression, so mapBindings puts it in slot 3, which the
        // constructor hands over as subtitleView.
        sViewsWithIds.put(AssistantHomeResources.subheader, 3);
    }

    public SearchHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: root 0, title 1, RecentView 2 and subheader 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }

    private SearchHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[3]);
        this.titleView.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        recentView = (RecentView) bindings[2];
        recentView.setTag(null);
        setRootTag(root);
        // onItemClick does not check the id 1, since the title is the only click source.
        clearClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            setSearchState((RecentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchState(RecentItem searchState) {
        this.searchState = searchState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // requestRebind schedules executeBindings instead of binding now, so several changes
        // before the next frame lead to one pass.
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
            // Copying and clearing under the lock lets a setSearchState during the pass set new
            // bits and schedule another pass.
            this.dirtyFlags = 0;
        }
        List<String> searchStateRecentQueries = null;
        BiConsumer<Context, String> searchStateRemoveAction = null;
        RecentItem searchState = this.searchState;
        androidx.core.util.Consumer<String> searchStateSearchAction = null;


        // Mask 0x3 covers both bits, so a full invalidate also rereads the model; with a null
        // model, all three values stay null.
        if ((dirtyFlags & 0x3L) != 0) {


                // read searchState.keywords

                if (searchState != null) {

                    searchStateRecentQueries = searchState.getKeywords();
                    // read searchState.callback
                    searchStateSearchAction = searchState.getCallback();
                    // read searchState.onClick
                    searchStateRemoveAction = searchState.getOnClick();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener reads searchState at click time, so a new model needs no new listener.
            this.titleView.setOnClickListener(clearClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, the RecentView receives null for the queries and both actions.
            this.recentView.setRecentQueries(searchStateRecentQueries);
            this.recentView.setRemoveAction(searchStateRemoveAction);
            this.recentView.setSearchAction(searchStateSearchAction);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // The field is read at click time, so CLEAR goes to the current model; with no model, the
        // click is dropped.
        WidgetItem model = searchState;
        boolean modelJavaLangObjectNull = (model) != (null);



        if (modelJavaLangObjectNull) {



            model.invokeCallback("CLEAR", this.getRoot().getContext());
        }
    }

}
