/*
 * Abstract binding for a conversation history command row that exposes its title and subtitle
 * TextViews. It holds a HistoryItem.Utterance2 model, which a subclass accepts through
 * setCommandItem. Despite their name, the static inflate methods inflate nothing: they bind an
 * existing view against the command list item layout id and cast the result.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.conversationhistory.HistoryItem;

public abstract class CommandListItemBinding extends ViewDataBinding {

    public final TextView titleView;

    public final TextView subtitleView;

    protected HistoryItem.Utterance2 commandItem;


    protected CommandListItemBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);

        this.titleView = titleView;


        this.subtitleView = subtitleView;

    }

    public abstract void setCommandItem(HistoryItem.Utterance2 commandItem);
    public static CommandListItemBinding inflate(View view) {
        // Falls back to the default data binding component.
        return inflate(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommandListItemBinding inflate(View view, Object bindingComponent) {
        return (CommandListItemBinding)bind(bindingComponent, view, LayoutIds.assistanthome_conversation_history_command_list_item);
    }
}
