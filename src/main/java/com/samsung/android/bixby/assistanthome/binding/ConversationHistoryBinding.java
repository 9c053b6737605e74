/*
 * Abstract binding for the conversation history screen that exposes its title, empty-state
 * container, content area, history list, app bar and bottom layout as final fields. The
 * constructor only stores the views it is handed, so the mapping subclass decides which view fills
 * each field.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.assistanthome.conversationhistory.HistoryRecyclerView;
import com.samsung.android.bixby.assistanthome.widget.AssiHomeNoItemContainer;

public abstract class ConversationHistoryBinding extends ViewDataBinding {

    public final TextView titleView;

    public final AssiHomeNoItemContainer noItemContainer;

    /**
     * ConversationHistoryBindingImpl fills this field with the view mapped under the history
     * progress id, slot 5.
     */
    public final RelativeLayout contentLayout;

    public final HistoryRecyclerView historyList;

    public final CommonExtendedAppBar appBar;

    public final LinearLayout bottomLayout;


    protected ConversationHistoryBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, AssiHomeNoItemContainer noItemContainer, RelativeLayout contentLayout, HistoryRecyclerView historyList, CommonExtendedAppBar appBar, LinearLayout bottomLayout) {
        super(bindingComponent, root, localFieldCount);

        this.titleView = titleView;


        this.noItemContainer = noItemContainer;


        this.contentLayout = contentLayout;


        this.historyList = historyList;


        this.appBar = appBar;


        this.bottomLayout = bottomLayout;

    }

}
