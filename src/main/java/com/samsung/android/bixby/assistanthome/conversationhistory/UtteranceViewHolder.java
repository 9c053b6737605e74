/*
 * Holder for one utterance row: it inflates the command-list item layout and hands the utterance
 * to its data binding.
 */
package com.samsung.android.bixby.assistanthome.conversationhistory;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.binding.CommandListItemBinding;

class UtteranceViewHolder extends RecyclerView.ViewHolder {

    /**
     * Field initializers run after the super constructor, so itemView is already the inflated view
     * here.
     */
    private CommandListItemBinding binding = CommandListItemBinding.inflate(itemView);

    UtteranceViewHolder(final Context context) {
        super(View.inflate(context, LayoutIds.assistanthome_conversation_history_command_list_item, null));
    }

    public void bind(HistoryItem.Utterance2 item) {
        binding.setCommandItem(item);
    }
}
